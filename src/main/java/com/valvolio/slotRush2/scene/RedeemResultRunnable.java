package com.valvolio.slotRush2.scene;

/**
 * Posted to the update thread by RedeemRequest once the request has ended.
 */
class RedeemResultRunnable implements Runnable{
	final CardRedeemButton button;
	
	RedeemResultRunnable(CardRedeemButton button){
		this.button = button;
	}
	
	@Override
	public void run() {
		button.redeemed();
	}
}
