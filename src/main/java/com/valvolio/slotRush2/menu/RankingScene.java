package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.model.RankingEntry;
import com.valvolio.slotRush2.scene.BaseScene;

import java.util.ArrayList;

import org.andengine.c.d.d;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.c.d.f;
import org.andengine.opengl.d.e;

/**
 * Leaderboard dialog. Entries load on a worker thread (RankingLoader), then RankingRefresher
 * builds the UI on the update thread.
 */
public class RankingScene extends com.valvolio.slotRush2.menu.BaseScene {

	private org.andengine.c.a_2 rowContainer;
	PressableButton prevButton;
	
	/**
	 * Must stay equal to the divisor 6 used by RankingLoader to compute pageCount.
	 */
	private int pageSize = 6;
	int currentPage = 1;
	/**
	 * NextPageButton only advances while the new page is below this, so with 5 the last page
	 * reachable is 4.
	 */
	int maxPageLimit = 5;
	
	/** The number of pages of loaded entries. */
	int pageCount;

	/** Whether the first page is shown and the previous-page button is hidden. */
	boolean isFirstPage = true;
	int playerRank;

	/**
	 * Captured at construction, so gameContext must already hold the activity when a
	 * RankingScene is created.
	 */
	private PlayerData playerData = PlayerData.getInstance(gameContext.activity);
	
	ArrayList<RankingEntry> rankingEntries;
	
	LoadingOverlay loadingOverlay = LoadingOverlay.getInstance();
	
	RankingScene self = this;
	
	@Override
	public void onCreateScene(){
		setShowBackground(false);
		super.onCreateScene();
		rankingEntries = new ArrayList<RankingEntry>();
		createBackground();
		loadingOverlay.show(null, self);
		loadingOverlay.fadeOut();
		loadRanking();
				
	}
	
	private void createBackground(){
		backgroundSprite = new ScaledSprite(0,0,gameContext.getTextureRegion("image.xml",22),gameContext.getVertexBufferObjectManager());
		backgroundSprite.c((gameContext.scaleX - backgroundSprite.b_())/2,(gameContext.scaleY -backgroundSprite.i())/2);
		createButton(backgroundSprite.b_()-gameContext.scaleWidth(65), -gameContext.scaleHeight(10));
		b((org.andengine.c.c_2)backgroundSprite);	
		
	}
	private void loadRanking(){
		new Thread(new RankingLoader(this)).start();
	}
	
	/**
	 * Creates the button that opens a fresh RankingScene on tap and passes it to scene.a(...).
	 * Each tap reloads the rankings.
	 */
	public static TouchButton createRankingButton(float x,float y,org.andengine.opengl.c.d.d defaultTexture,org.andengine.opengl.c.d.d pressedTexture,e vbo,BaseScene scene){
		NewRankingButton button = new NewRankingButton(x,y,defaultTexture,pressedTexture,vbo);
		scene.a((d) button);
		return button;
	}

	/**
	 * prevButton is created but not attached, since page 1 is shown first. NextPageButton
	 * adds it through showButton.
	 */
	final void buildButtons() {
		prevButton = new PrevPageButton(this, 0,
				0, gameContext.getTextureRegion(
						"image.xml", 28));		
		prevButton.c(gameContext.scaleWidth(70), (backgroundSprite.i() - prevButton.i()) / 2);

		PressableButton nextButton = new NextPageButton(this, 0,
				0, gameContext.getTextureRegion(
						"image.xml", 29));		
		nextButton.c(gameContext.scaleWidth(875), (backgroundSprite.i() - nextButton.i()) / 2);
		a((d) nextButton);

		backgroundSprite.b(nextButton);
	}

	/**
	 * Requires createRowContainer to have run, since rowContainer is created there.
	 */
	final void showPage() {
		rowContainer.z();

		// fill current page
		ArrayList<RankingEntry> scores = rankingEntries;
		int firstIndex = (currentPage - 1) * pageSize;
		// Rows on this page: at most pageSize, otherwise what is left. With 20 entries on page 4,
		// firstIndex is 18 and max is 2. If firstIndex passes the list size, max is negative and
		// no row is drawn.
		int max = scores.size() - firstIndex > pageSize ? pageSize : scores.size() - firstIndex;
		f trophyFrames =gameContext.getTiledRegion("image_three.xml",46,3,1,false);
		org.andengine.opengl.c.d.d bg = null;
		b trophy = null; 
		for (int i = 0; i < max; i++) {
			// Row backgrounds alternate by the parity of the row index within the page.
			if (i%2 == 0) {
				bg = gameContext.getTextureRegion("image_three.xml",4);
			} else {
				bg = gameContext.getTextureRegion("image_three.xml",5);
			}
			RankingEntry entry = scores.get(i + firstIndex);
			// trophy is only set for rows 0 to 2, and is only used on page 1. Those rows get trophy
			// frames 0, 1 and 2 instead of a "NO." label.
			switch (i) {
			case 0:
				trophy = trophyFrames.a(0);
				break;
			case 1:
				trophy = trophyFrames.a(1);
				break;
			case 2:
				trophy = trophyFrames.a(2);
				break;
			default:
				break;
			}

			if (currentPage == 1 && (i == 0 || i == 1 || i == 2)) {
				// Rows are spaced scaleY(65) apart. The displayed rank is firstIndex + 1 + i, so row
				// 0 of page 2 shows NO. 7.
				addEntry(i * gameContext.scaleHeight(65), bg, trophy, entry, firstIndex + 1 + i);
			} else {
				addEntry(i * gameContext.scaleHeight(65), bg, null, entry, firstIndex + 1 + i);
			}
		}
	}

	/**
	 * With a trophy region, the row shows the trophy. Otherwise it shows the "NO. index" label,
	 * followed by the name and the formatted currency.
	 */
	private void addEntry(float offset, org.andengine.opengl.c.d.d rowTexture, b trophy, RankingEntry entry,
			int index) {
		ScaledSprite bg = new ScaledSprite(0, offset, rowTexture,gameContext.getVertexBufferObjectManager());
		if (trophy != null) {
			ScaledSprite trophySprite = new ScaledSprite(0, 0, trophy,gameContext.getVertexBufferObjectManager());
			trophySprite.c(0, (bg.i() - trophySprite.i()) / 2);
			bg.b(trophySprite);
		} else {
			addLabel(bg, "NO. " + index);
		}
		org.andengine.c.g.b_2 uName = new org.andengine.c.g.b_2(0, 0, gameContext.createFont(25, false, gameContext.colorGray),
				entry.getName(),gameContext.getVertexBufferObjectManager());
		uName.c(gameContext.scaleWidth(300), (bg.i() - uName.i()) / 2);

		org.andengine.c.g.b_2 uGold = new org.andengine.c.g.b_2(0, 0, gameContext.createFont(25, false, gameContext.colorGray),
				playerData.formatNumber((float) entry.getCurrency()),gameContext.getVertexBufferObjectManager());
		uGold.c(gameContext.scaleWidth(550), (bg.i() - uGold.i()) / 2);

		bg.b(uName);
		bg.b(uGold);
		rowContainer.b(bg);
	}
	private void addLabel(ScaledSprite bg, String label) {
		org.andengine.c.g.b_2 labelText = new org.andengine.c.g.b_2(0, 0, gameContext.createFont(25, true, null),
				label,gameContext.getVertexBufferObjectManager());
		labelText.c(gameContext.scaleWidth(30), (bg.i() - labelText.i()) / 2);
		bg.b(labelText);
	}

	// Removes the button from the dialog if it is currently shown.
	void hideButton(PressableButton button) {
		if (button.o()) {
			backgroundSprite.c(button);
			b((d) button);
		}
	}

	/**
	 * Counterpart of hideButton: the button goes back onto the dialog and into a(...).
	 */
	void showButton(PressableButton button) {
		backgroundSprite.b(button);
		a((d) button);
	}
	
	final void resetPage() {
		currentPage = 1;		
	}

	/**
	 * Player summary boxes show the local player name, the rank returned by the server, and the
	 * coin text.
	 */
	final void createRankingInfo() {
		ScaledSprite nameBox = new ScaledSprite(gameContext.scaleWidth(150),gameContext.scaleHeight(114),
				gameContext.getTextureRegion("image_three.xml",6),gameContext.getVertexBufferObjectManager());
		org.andengine.c.g.b_2 nameText = new org.andengine.c.g.b_2(0, 0, gameContext.createFont(22, true, gameContext.colorGray),
				playerData.getUserName(),gameContext.getVertexBufferObjectManager());
		nameText.c((nameBox.b_() - nameText.b_()) / 2,
				(nameBox.i() - nameText.i()) / 2);

		ScaledSprite rankBox = new ScaledSprite(gameContext.scaleWidth(437),gameContext.scaleHeight(114),
				gameContext.getTextureRegion("image_three.xml",6),gameContext.getVertexBufferObjectManager());
		org.andengine.c.g.b_2 rankText = new org.andengine.c.g.b_2(0, 0, gameContext.createFont(30, true, gameContext.colorGray),
				playerRank+"",gameContext.getVertexBufferObjectManager());
		rankText.c((rankBox.b_() - rankText.b_()) / 2, (rankBox.i() - rankText
				.i()) / 2);

		ScaledSprite coinsBox = new ScaledSprite(gameContext.scaleWidth(695),gameContext.scaleHeight(114),
				gameContext.getTextureRegion("image_three.xml",3),gameContext.getVertexBufferObjectManager());
		org.andengine.c.g.b_2 coinsText= new org.andengine.c.g.b_2(0, 0, gameContext.createFont(30, true, gameContext.colorGray),
				playerData.getCoinsText(),gameContext.getVertexBufferObjectManager());
		coinsText.c((coinsBox.b_() - coinsText.b_()) / 2, (coinsBox.i() - coinsText
				.i()) / 2);

		backgroundSprite.b(nameBox);
		nameBox.b(nameText);
		backgroundSprite.b(rankBox);
		rankBox.b(rankText);
		backgroundSprite.b(coinsBox);
		coinsBox.b(coinsText);
	}
	/**
	 * rowContainer holds the page rows and must exist before showPage runs.
	 */
	final void createRowContainer() {
		rowContainer = new org.andengine.c.a_2();
		rowContainer.h((float) 0.5);
		rowContainer.c(gameContext.scaleWidth(138), gameContext.scaleHeight(225));

		backgroundSprite.b(rowContainer);
	}

}
