/*
 * Runnable that grants the prize for the scene's current level. It reads the amount and card type
 * at index currentLevel - 1 of the scene's lists and adds the amount to the matching balance or
 * multiplier slot. PrizeButton queues it with runOnUpdateThread after a successful login call.
 */
package com.valvolio.slotRush2.menu.daily;

import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.TotalDisplay;

class PrizeAwardTask implements Runnable {

    final PrizeButton owner;

    PrizeAwardTask(PrizeButton prizeButton) {
        this.owner = prizeButton;
    }

    @Override
    public void run() {
        // currentLevel is 1-based, so level 3 reads amounts.get(2); a level of 0, or one past the
        // list size, throws here.
        int amount = owner.owner.amounts
                .get(owner.owner.currentLevel - 1);

        // A card type matching none of the five strings grants nothing, and a null entry throws on
        // equals.
        String cardType = owner.owner.cards
                .get(owner.owner.currentLevel - 1);

        // if gold coins
        if (cardType.equals("gold"))
            TotalDisplay.addBalance(amount);
        else if (cardType.equals("diamond"))

            // if diamonds
            CreditDisplay.addBalance(amount);

        // update multiplier (3 - x2, 4 - x3, 5 - x5)
        else if (cardType.equals("x2"))

            owner.owner.multipliers
                    .setItemCount(3, amount
                            + owner.owner.multipliers
                            .getItemCount(3));
        else if (cardType.equals("x3"))

            owner.owner.multipliers
                    .setItemCount(4, amount
                            + owner.owner.multipliers
                            .getItemCount(4));
        else if (cardType.equals("x5")) {
            owner.owner.multipliers
                    .setItemCount(5, amount
                            + owner.owner.multipliers
                            .getItemCount(5));
        }
    }

}
