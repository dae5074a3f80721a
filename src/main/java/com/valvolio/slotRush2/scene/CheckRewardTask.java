/*
 * Opens CoinPickScene through enterGame only while resources.loading is true and loadByBanner(1)
 * returns at least one entry. The DAO is queried only when loading is true, and an empty list does
 * nothing.
 */
package com.valvolio.slotRush2.scene;

class CheckRewardTask implements Runnable
{
    final MainScene owner;

    CheckRewardTask(MainScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (this.owner.resources.loading && this.owner.freeRewardDao.loadByBanner(1).size() > 0)
        {
            com.valvolio.slotRush2.manager.SceneManager.getInstance().enterGame(
                    new com.valvolio.slotRush2.menu.banner.CoinPickScene(), false, false, true);
        }
    }
}
