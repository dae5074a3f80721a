/*
 * Orders PlayerInfo items so that unfinished ones come before finished ones, with no ordering
 * inside either group.
 */
package com.valvolio.slotRush2.api;

import com.valvolio.slotRush2.model.PlayerInfo;

import java.util.Comparator;

public class GameItemComparator implements Comparator {
    public int compareItems(PlayerInfo data1, PlayerInfo data2) {
        if (data1.isFinished() == true && data2.isFinished() == false)
            return 1;
        if (data2.isFinished() == true && data1.isFinished() == false)
            return -1;
        else
            return 0;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Any argument that is not a PlayerInfo makes this cast throw ClassCastException.
        return compareItems((PlayerInfo) obj1, (PlayerInfo) obj2);

    }
}
