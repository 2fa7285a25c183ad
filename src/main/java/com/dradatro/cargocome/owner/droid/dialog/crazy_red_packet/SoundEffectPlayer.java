/*
 * Wraps a one-stream SoundPool holding a single preloaded effect: the constructor builds the pool
 * and starts loading, playSound plays it, and release frees and nulls the pool, after which
 * playSound must not be called.
 */
package com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dradatro.cargocome.owner.droid.R;

public class SoundEffectPlayer {

    private int soundId;
    private SoundPool soundPool;

    public SoundEffectPlayer(Context context) {
        // 初始化 SoundPool
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Only one stream can sound at a time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        // 加载音效
        soundId = soundPool.load(context, R.raw.red_packet_success, 1);
    }

    public void playSound() {
        // Priority 1, loop 0 (play once), rate 1f (normal speed).
        soundPool.play(soundId, 5, 5, 1, 0, 1f);
    }

    public void release() {
        // The null check makes a repeated release do nothing.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
