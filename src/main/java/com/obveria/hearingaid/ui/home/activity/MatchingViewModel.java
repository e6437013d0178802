/*
 * Backs the matching screen with two LiveData values: the device model image and a live microphone
 * volume level. The volume comes from a SoundThread that records 8 kHz mono 16-bit audio and posts
 * a level about every 100 ms until paused. stopGetSoundVolume pauses and drops the thread, so the
 * next startGetSoundVolume builds a new one, since a Java thread can be started only once.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.lifecycle.MutableLiveData;

import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;

import java.util.List;

public class MatchingViewModel extends BaseViewModel {
    private static final String TAG = "Aid_MatchingViewModel";

    private final MutableLiveData<Integer> imge = new MutableLiveData<>();
    private SoundThread soundThread;
    private final MutableLiveData<Integer> soundVolume = new MutableLiveData<>();


    public MatchingViewModel(){
        // Runs during construction, so the image value is set before the activity observes it.
        setImge();
    }

    public MutableLiveData<Integer> getImge() {
        return imge;
    }

    public void setImge() {

        // 获取DBMac
        List<DeviceDao.DeviceInfo> deviceInfoList = getDBDeviceInfo();
        // Each device overwrites the value, so the icon at index 2 of the last stored device is
        // shown. With no devices the value is never set.
        for (DeviceDao.DeviceInfo deviceInfo : deviceInfoList) {
            int[] resId = MNUtil.getDeviceModelIcons(deviceInfo.modeVersion);
            imge.setValue(resId[2]);
        }
    }


    /**
     * 麦克风采样环境音量监控
     */
    public MutableLiveData<Integer> monitorSoundChange() {
        return soundVolume;
    }


    /**
     * 开启声音的监听
     */
    public void startGetSoundVolume() {
        // A thread that is still kept is reused, and its start override skips it if it is already
        // running.
        if (soundThread == null) {
            soundThread = new SoundThread();
        }
        soundThread.start();
    }

    public void stopGetSoundVolume() {
        if (soundThread != null) {
            soundThread.pause();
        }
        // Dropped after pausing. The old thread ends its loop and releases its recorder by itself.
        soundThread = null;
    }

    public class SoundThread extends Thread {


        private int SAMPLE_RATE_IN_HZ = 8000;
        private volatile boolean isRun = false;
        private int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        /**
         * The recorder is created together with the thread object, using the minimum buffer size
         * for this format.
         */
        private AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);


        @Override
        public void run() {
            super.run();
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (isRun) {
                int readSize = audioRecord.read(buffer, 0, bufferSize);
                int totalSum = 0;
                for (int i = 0; i < bufferSize; i++) {
                    totalSum += buffer[i] * buffer[i];
                }
                // The level is the sum of the squared signed bytes, divided by the number of bytes
                // read and then by 100. Example: 640 bytes read, each of value 80, give 6400 × 640
                // / 640 / 100 = 64, which the activity treats as high noise.
                int soundVolume = totalSum / readSize / 100;
                LogUtil.d(TAG, "soundVolume: " + soundVolume);
                // postValue is used because this runs off the main thread.
                MatchingViewModel.this.soundVolume.postValue(soundVolume);
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after pause clears isRun.
            audioRecord.stop();
            audioRecord.release();
        }

        /**
         * The loop ends after the current read and sleep, and run then stops recording and releases
         * the recorder.
         */
        public void pause() {
            isRun = false;
        }


        @Override
        public void start() {
            // Skipped once started. isRun is set before the thread runs, so a pause that comes
            // first is not undone.
            if (!isRun) {
                isRun = true;
                super.start();
            }
        }
    }

}
