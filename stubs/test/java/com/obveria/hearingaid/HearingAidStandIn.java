/*
 * Stand-in hearing aids (a device is not rebuilt): placeholder until the stand-in is written.
 */
package com.obveria.hearingaid;

public class HearingAidStandIn {
    public static void switchOn() {
    }
}
