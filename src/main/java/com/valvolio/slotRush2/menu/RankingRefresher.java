/*
 * Update-thread step that builds the ranking UI in order: header info, row container, page
 * buttons, then page 1. Only after that is the loading overlay dismissed.
 */
package com.valvolio.slotRush2.menu;

class RankingRefresher implements Runnable {

	final RankingLoader loader;

	RankingRefresher(RankingLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.scene.createRankingInfo();
		loader.scene.createRowContainer();
		loader.scene.buildButtons();
		loader.scene.resetPage();
		loader.scene.showPage();
		
		loader.scene.loadingOverlay.dismiss(null,loader.scene.self);	
		
	}
}
