/*
 * Stand-in hearing aids (a device is not rebuilt): a left and a right aid that show up in a BLE
 * scan, accept the app's GATT connection with the service the app looks for, and answer each
 * request the app writes with the reply that BaseViewModel.syncFromDeviceData reads, computed from
 * their own state, which the requests change.
 */
package com.obveria.hearingaid;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.obveria.hearingaid.bluetooth.ble.BleGattCallback;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HearingAidStandIn {
    public static final int CHANNELS = 8;
    /**
     * The highest gain the stand-in's fitting rule gives, and so the most any gain may be raised to.
     */
    static final int MAX_GAIN = 60;

    public static HearingAidStandIn left;
    public static HearingAidStandIn right;

    public final byte ear;
    public final String name;
    public final String mac;
    public final BluetoothDevice device;
    public boolean on = true;
    public int battery;
    /**
     * The packed level the app sends: high digit the total levels, low digit the current one.
     */
    public int volume = 0x53;
    /**
     * Six enable flags (indoor, outdoors, noise reduction, strong noise reduction, general,
     * custom) and, in the low two bits, the current scene.
     */
    public int sceneFlags = 0b111100;
    public int scene;
    public boolean squealSuppression;
    public boolean inEarDetection = true;
    public boolean btDetection;
    public final String serialNumber;
    public final String hardwareVersion = "H1.2";
    public String firmwareVersion = "F2.0.5";
    public final byte model = 0x15;
    /**
     * Per channel the most a gain may be raised ({@link #MAX_GAIN}), and the gains the aid uses now.
     */
    public final byte[] maxRaise = new byte[CHANNELS];
    public byte[] gains = new byte[CHANNELS];
    /**
     * Every request the app wrote, in order.
     */
    public final List<byte[]> received = new ArrayList<>();

    private final List<BluetoothGatt> connections = new ArrayList<>();

    private HearingAidStandIn(byte ear, String name, String mac, int battery, String serialNumber) {
        this.ear = ear;
        this.name = name;
        this.mac = mac;
        this.battery = battery;
        this.serialNumber = serialNumber;
        Arrays.fill(maxRaise, (byte) MAX_GAIN);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::accept);
    }

    /**
     * Switches both aids on: they show up in a scan and can be connected.
     */
    public static void switchOn() {
        left = new HearingAidStandIn((byte) 0xA1, "KD-15 L", "00:11:22:33:44:A1", 80, "12345678");
        right = new HearingAidStandIn((byte) 0xA2, "KD-15 R", "00:11:22:33:44:A2", 65, "87654321");
        for (HearingAidStandIn aid : new HearingAidStandIn[]{left, right}) {
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                    .addScanResult(new ScanResult(aid.device, null, -50, 0));
        }
    }

    /**
     * A switched-off aid is found by no later scan and never completes a connection.
     */
    public void switchOff() throws ReflectiveOperationException {
        on = false;
        // The scanner shadow keeps what it was given and has no call to take it back.
        Object scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        java.lang.reflect.Field results = scanner.getClass().getDeclaredField("scanResults");
        results.setAccessible(true);
        ((java.util.Set<?>) results.get(scanner)).removeIf(r -> ((ScanResult) r).getDevice().equals(device));
        for (BluetoothGatt gatt : connections) {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            if (shadow.isConnected()) {
                shadow.getGattCallback().onConnectionStateChange(gatt, 0, 0);
            }
        }
    }

    private void accept(BluetoothGatt gatt) {
        if (!on) {
            return;
        }
        connections.add(gatt);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(BleGattCallback.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleGattCallback.UUID_CHARACTERISTIC_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(BleGattCallback.UUID_CHARACTERISTIC_READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleGattCallback.UUID_CHARACTERISTIC_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BleGattCallback.UUID_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        Handler main = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                byte[] reply = answer(characteristic.getValue());
                if (reply != null && on) {
                    main.post(() -> {
                        notify.setValue(reply);
                        app.onCharacteristicChanged(g, notify);
                    });
                }
            }
        });
        // The aid answers the connection request a moment later, as a device would.
        main.post(gatt::connect);
    }

    /**
     * The last pure tone the app had the aid play (a WVS frame), or null.
     */
    public byte[] lastTone() {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (code(received.get(i)) == 83 && received.get(i)[0] == 'W') return received.get(i);
        }
        return null;
    }

    /**
     * The code of a request: the letter after a four-letter head (HADC, BAT%, HIS?, S/N:, VER|,
     * ENL&), the third letter of WV. and FS. frames, else the first letter (VOI, MOD, LED).
     */
    static int code(byte[] request) {
        String head = new String(request, 0, Math.min(3, request.length), StandardCharsets.ISO_8859_1);
        if (Arrays.asList("HAD", "BAT", "HIS", "S/N", "VER", "ENL").contains(head) && request.length > 3) {
            return request[3];
        }
        if ((head.startsWith("WV") || head.startsWith("FS")) && request.length > 2) {
            return request[2];
        }
        return request[0];
    }

    /**
     * Changes the aid's state from the request and builds its reply: ear, code, payload, then a
     * checksum, the length, CR and LF (the version reply ends in checksum, CR and LF).
     */
    byte[] answer(byte[] request) {
        received.add(request);
        int code = code(request);
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        switch (code) {
            case 67: // HADC: the connect reply
                payload.write(0);
                payload.write(CHANNELS);
                payload.write(volume + 0x20);
                payload.write((sceneFlags << 2) | scene);
                payload.write(battery);
                payload.write(squealSuppression ? 0b10010000 : 0b10000000);
                payload.write(0b00101000 | (inEarDetection ? 0b100 : 0) | (btDetection ? 0b10 : 0));
                payload.write(0);
                payload.write(0);
                payload.write(0);
                payload.write(model);
                break;
            case 37: // BAT
                payload.write(battery);
                break;
            case 58: // S/N
                for (int i = 0; i < 8; i += 2) {
                    payload.write(Integer.parseInt(serialNumber.substring(i, i + 2), 16));
                }
                break;
            case 124: // VER
                byte[] text = (hardwareVersion + "|" + firmwareVersion).getBytes(StandardCharsets.US_ASCII);
                payload.write(text, 0, text.length);
                return frame(code, payload.toByteArray(), false);
            case 63: // HIS: the most each gain may be raised, then the gains
                payload.write(maxRaise, 0, CHANNELS);
                payload.write(gains, 0, CHANNELS);
                break;
            case 79: // WVO: the thresholds of a finished test; answers with the gains they call for
                payload.write(gainsFor(Arrays.copyOfRange(request, 3, request.length - 4)), 0, CHANNELS);
                break;
            case 71: // WVG: the hearing levels to fit; keeps the gains its fitting rule gives for them
                gains = gainsFor(Arrays.copyOfRange(request, 3, request.length - 4));
                break;
            case 84: // HADT: the gains adjusted by hand
                gains = Arrays.copyOf(Arrays.copyOfRange(request, 4, request.length - 4), CHANNELS);
                break;
            case 73: // HADI: factory reset
                gains = new byte[CHANNELS];
                volume = 0x53;
                scene = 0;
                break;
            case 86: // VOI: one level up (j) or down (i), else the packed level sent with 0x20 added
                int total = volume >> 4, current = volume & 0x0F;
                if (request[3] == 'j' || request[3] == 'i') {
                    current = Math.max(1, Math.min(total, current + (request[3] == 'j' ? 1 : -1)));
                    volume = (total << 4) | current;
                } else {
                    volume = (request[3] & 0xFF) - 0x20;
                }
                payload.write(volume);
                break;
            case 77: // MOD: scene 0x31..0x34
                if (request[3] >= 0x31 && request[3] <= 0x34) {
                    scene = request[3] - 0x31;
                }
                break;
            case 72: // FSH: squeal suppression
                if (request[0] == 'F') {
                    squealSuppression = request[3] == 1;
                    payload.write(squealSuppression ? 1 : 0);
                }
                break;
            case 69: // FSE: in-ear detection
                inEarDetection = request[3] == 1;
                payload.write(inEarDetection ? 1 : 0);
                break;
            default:
                break;
        }
        return frame(code, payload.toByteArray(), true);
    }

    /**
     * The stand-in's own fitting rule: half of the loss above 20 dB, at most 60.
     */
    static byte[] gainsFor(byte[] thresholds) {
        byte[] result = new byte[CHANNELS];
        for (int i = 0; i < CHANNELS && i < thresholds.length; i++) {
            result[i] = (byte) Math.max(0, Math.min(MAX_GAIN, ((thresholds[i] & 0xFF) - 20) / 2));
        }
        return result;
    }

    private byte[] frame(int code, byte[] payload, boolean withLength) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ear);
        out.write(code);
        out.write(payload, 0, payload.length);
        int sum = ear + code;
        for (byte b : payload) sum += b;
        out.write(sum);
        if (withLength) out.write(payload.length + 5);
        out.write(13);
        out.write(10);
        return out.toByteArray();
    }
}
