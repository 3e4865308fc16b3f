// Stand-in for the native cocos2d-x game behind AppActivity's native reward methods (a host, not
// rebuilt here): a Robolectric shadow, registered in robolectric.properties, that records what the
// game was paid.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /** Each payment as "Method amount", in order. */
    public static final List<String> paid = new ArrayList<>();

    @Implementation
    protected static void GemsReward(int g) {
        paid.add("GemsReward " + g);
    }

    @Implementation
    protected static void MissionReward(int g) {
        paid.add("MissionReward " + g);
    }

    @Implementation
    protected static void RewardVideo(int g) {
        paid.add("RewardVideo " + g);
    }

    @Implementation
    protected static void EnergyReward(int g) {
        paid.add("EnergyReward " + g);
    }

    @Implementation
    protected static void SpeedReward(int g) {
        paid.add("SpeedReward " + g);
    }

    @Implementation
    protected static void FullCoinsReward(int g) {
        paid.add("FullCoinsReward " + g);
    }

    @Implementation
    protected static void FullGemsReward(int g) {
        paid.add("FullGemsReward " + g);
    }

    @Implementation
    protected static void ReplayReward(int g) {
        paid.add("ReplayReward " + g);
    }

    @Implementation
    protected static void RecoverReward(int g) {
        paid.add("RecoverReward " + g);
    }

    @Implementation
    protected static void DoubleReward(int g) {
        paid.add("DoubleReward " + g);
    }
}
