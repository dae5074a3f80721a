package com.valvolio.slotRush2.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.UpdateThreadTask;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.Timer;

import org.andengine.b.b.c.b;
import org.andengine.c.g.b_2;
import org.andengine.input.a.a_2;

/**
 * Bonus panel.
 * <p>
 * Renders either a countdown until the next reward is available or a claim
 * button when the reward is ready. Claiming shows a loading overlay, calls
 * {@code ApiClient.getIntervalGold} on a background thread, adds the reward
 * to the balance, then animates coins along a fixed path.
 */
public class BonusScene extends ScaledSprite implements org.andengine.c.d.d {
    ResourceManager resources = ResourceManager.getInstance();
    PlayerData bonusPrefs;
    MainScene parentScene;
    /**
     * Static, so every BonusScene shares one spin-timer handler; StaticCountdownCallback and
     * StaticCountdownExpiredRunnable also read this field, and StaticCountdownCallback can null
     * it.
     */
    public static b spinTimerHandler;
    b_2 countdownText;
    ScaledSprite claimButton;
    LoadingOverlay loading;
    public b countdownHandler;
    /**
     * This flag blocks a second ClaimRewardTask while one is running. The task clears it when the
     * claim fails, and setup() sets it false once the bonus is ready again.
     */
    public boolean claiming;

    /**
     * @param x            X coordinate on screen.
     * @param y            Y coordinate on screen.
     * @param region       Texture region for the panel background.
     * @param vertexBuffer Shared vertex buffer.
     * @param parentScene  The {@link MainScene} that owns this panel.
     */
    public BonusScene(float x, float y, org.andengine.opengl.c.d.d region, org.andengine.opengl.d.e vertexBuffer, MainScene parentScene) {
        super(x, y, region, vertexBuffer);
        bonusPrefs = PlayerData.getInstance(resources.activity);
        this.parentScene = parentScene;
        loading = LoadingOverlay.getInstance();
        // setup() reads bonusPrefs, so bonusPrefs must be assigned before this call.
        setup();
    }

    /**
     * Converts a millisecond countdown value to a zero-padded "HH:MM:SS" string.
     *
     * @param millis Remaining milliseconds.
     * @return Formatted string e.g. {@code "02:35:07"}.
     */
    String formatTime(long millis) {
        StringBuffer timeBuffer = new StringBuffer();
        // Whole years, 30-day months and days are dropped, so the hours part is always below 24.
        // Example: 9,307,000 ms is 9307 s, which gives 2 h, 35 min and 7 s, shown as "02:35:07".
        // 90,000,000 ms (25 h) shows "01:00:00".
        long daySeconds = millis / 1000 % 31536000 % 2592000 % 86400, hrs = daySeconds / 3600, rest = daySeconds % 3600, mins = rest / 60, secs = rest % 60;
        // Each part is padded to two digits.
        if (hrs < 10) timeBuffer.append("0");
        timeBuffer.append(hrs + ":");
        if (mins < 10) {
            timeBuffer.append("0");
        }
        timeBuffer.append(mins + ":");
        if (secs < 10) timeBuffer.append("0");
        timeBuffer.append(secs);
        return new String(timeBuffer);
    }

    private void setClaiming(boolean claiming) {
        this.claiming = claiming;
    }

    private void animateCoins(float[] xPositions, float[] yPositions, float minDelay, MainScene scene) {
        Timer timer = new Timer();
        // The first coin starts at once, then one follows every 220 ms (2200 / 10).
        // RewardAnimationTask cancels this timer on its sixth run.
        timer.schedule(new UpdateThreadTask(new RewardAnimationTask(this, xPositions, minDelay, yPositions, scene, timer)), 0L, 2200 / 10L);
    }

    /**
     * The path is the same on every call: nine fixed waypoints in layout units, scaled to the
     * screen.
     */
    void animateCoins(float startX, float startY) {
        // xs and ys must hold the same number of points, because RewardAnimationTask reads ys[i]
        // for every index of xs.
        animateCoins(new float[]{resources.scaleWidth(179),
                        resources.scaleWidth(194), resources.scaleWidth(200), resources.scaleWidth(188),
                        resources.scaleWidth(168), resources.scaleWidth(145), resources.scaleWidth(118),
                        resources.scaleWidth(94), resources.scaleWidth(47)},
                new float[]{resources.scaleHeight(107),
                        resources.scaleHeight(92), resources.scaleHeight(71), resources.scaleHeight(53),
                        resources.scaleHeight(43), resources.scaleHeight(38), resources.scaleHeight(37),
                        resources.scaleHeight(37), resources.scaleHeight(36)
                }, 0.0f, parentScene);
    }

    /**
     * Initialises the panel, showing either the countdown timer or a claim button
     * depending on {@code bonusPrefs.isBonusReady()}.
     */
    public void setup() {
        // A new claim button is built on every call, even when the countdown is shown, so
        // claimButton is never null when ClaimStartRunnable runs.
        claimButton = new ScaledSprite(resources.scaleWidth(30), resources.scaleHeight(30), resources.getTextureRegion("image.xml", 49), resources.getVertexBufferObjectManager());

        if (!bonusPrefs.isBonusReady()) {
            showCountdown();
        } else {
            b(claimButton);
        }
        // The flag stays true while a countdown with time left is running, and false once the
        // bonus is ready, so a tap can start a claim.
        setClaiming(!bonusPrefs.isBonusReady() && bonusPrefs.getBonusCountdown() > 0);
    }

    /**
     * Handles a tap on the panel. If the reward is ready a background task claims it;
     * otherwise a message is shown.
     *
     * @return {@code false} if a claim is already running, {@code true} otherwise.
     */
    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY) {
        if (touchEvent.f()) {
            // While the loading overlay is showing, taps are consumed and do nothing, including
            // taps during a running claim.
            if (loading.isShowing()) {
                return true;
            }

            if (ApiClient.checkNetwork(true)) {
                if (bonusPrefs.isBonusReady()) {
                    // Guards against double taps: the flag is set before the task starts.
                    if (claiming) {
                        return false;
                    }
                    setClaiming(true);

                    (new ClaimRewardTask(this)).execute();
                } else {
                    loading.dismiss(parentScene, null);
                    // Show toast
                    resources.showToastResource(R.string.claim_already);
                }
            } else {
                // Show toast
                resources.showToastResource(R.string.server_not_found);
            }
        }
        // The tap is reported as handled in every case except a repeated claim.
        return true;
    }

    /**
     * Starts the live countdown display, unregistering the spin timer handler first if one exists.
     */
    public void showCountdown() {
        // The spin timer and the countdown handler each subtract 1000 ms from the same stored
        // countdown per tick. With both running, it would drop twice as fast.
        if (spinTimerHandler != null) {
            resources.engine.b(spinTimerHandler);
        }
        org.andengine.opengl.a.a_2 timerFont = resources.createFont(25, false, null);

        countdownText = new b_2(resources.scaleWidth(22), 0, timerFont, "00:00:00", resources.getVertexBufferObjectManager());
        countdownText.e(resources.scaleHeight(30));
        b(countdownText);
        startCountdown();
    }

    /**
     * Registers an interval handler that ticks every second and updates the countdown label.
     * When the countdown reaches zero it re-renders the panel as a claim button.
     */
    public void startCountdown() {
        // This handler repeats every 1.0 s. The remaining time is kept in bonusPrefs, not in the
        // handler. Each call creates a new handler and overwrites countdownHandler.
        countdownHandler = new b(1.0F, true, new CountdownCallback(this));
        resources.engine.a(countdownHandler);

    }

    /**
     * Uses the same 1000 ms per-tick decrement as startCountdown but updates no label. The handler
     * is stored in the static field.
     */
    public void startSpinTimer() {
        spinTimerHandler = new b(1.0F, true, new StaticCountdownCallback(this));
        resources.engine.a(spinTimerHandler);

    }
}
