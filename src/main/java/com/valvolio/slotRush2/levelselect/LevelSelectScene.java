/*
 * Builds a paged grid of LevelButtons from ThemeManager's themes, eight per page in two rows of
 * four, and lets the player move between pages and tap levels. PageTouchArea, NextPageButton and
 * PrevPageButton all read and write this scene's currentPage, pageCount, touch-start and tapLocked
 * fields. Page moves go through changePage or directly through slidePages. A tap on a locked,
 * non-bonus level shows a timed unlock dialog instead of launching it. The static levelButtons
 * list mirrors the grid order, so handleTap and findLevelButton can index it by page.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.game.ClipEntity;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.scene.BaseScene;
import com.valvolio.slotRush2.api.UpdateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class LevelSelectScene extends org.andengine.c.c.b {

	ResourceManager resources;
	private ClipEntity touchArea;
	PressableButton nextButton;
	PressableButton prevButton;
	/**
	 * The value -1 means no touch start is recorded; PageTouchArea sets it on a new touch and
	 * resets it after a tap or swipe.
	 */
	float touchStartX = -1;
	/**
	 * Static and shared by every instance. Each constructor clears it, so findLevelButton sees
	 * only the buttons of the most recently built scene.
	 */
	private static ArrayList<LevelButton> levelButtons = null;
	ArrayList<org.andengine.c.c.b> pages;
	ArrayList<LevelConfig> levels;
	float touchStartY = -1;
	private String atlasPath = "image.xml";
	int currentPage = 0;
	int pageCount;
	BaseScene sceneManager;
	/**
	 * Set by PageTouchArea before calling handleTap and cleared at the end of handleTap, so a
	 * second tap arriving during a scan is refused.
	 */
	boolean tapLocked;
	private float cellX = 0, cellY = 0;
	private org.andengine.opengl.c.d.f cellTexture;
	private int columnInRow = 0;
	private float cellWidth, cellHeight;
	private float sceneWidth;
	private float sceneHeight;
	boolean movingForward;
	private ThemeManager levelRepository;

	public LevelSelectScene(float pX, float pY, float pWidth, float pHeight,
			org.andengine.opengl.d.e pVertexBufferObjectManager, BaseScene sceneManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.z = pY;
		this.y_2 = pX;
		this.sceneWidth = pWidth;
		this.sceneHeight = pHeight;
		this.levelRepository = ThemeManager.getInstance();
		this.resources = ResourceManager.getInstance();
		this.sceneManager = sceneManager;
		this.pages = new ArrayList<org.andengine.c.c.b>();

		// Every cell uses the size of tile 0 of this region, even cells drawn with other tiles or
		// loaded icons.
		this.cellTexture = resources.getTiledRegion(atlasPath, 59, 3, 1, false);
		
		cellWidth = resources.scaleWidth(cellTexture.a(0).getWidth());
		cellHeight = resources.scaleHeight(cellTexture.a(0).getHeight());

		if(levelButtons == null) {
			levelButtons = new ArrayList<LevelButton>();
		} else {
			levelButtons.clear();
		}

		levels = levelRepository.getAllThemes();

		// This is a ceiling division by 8: 17 levels give 2 full pages plus 1 partial, so 3 pages.
		// Zero levels give zero pages.
		pageCount = levels.size() / 8;
		if (levels.size() % 8 != 0) {
			pageCount++;
		}

		// Order matters. createPages fills pages and levelButtons, and layoutPages passes each
		// page to touchArea, so createTouchArea has to come before layoutPages.
		createPages(pageCount);
		createTouchArea();
		layoutPages();
		b(touchArea);

		createNavigationButtons();		
	}

	/**
	 * Matches on the level number, which createPages sets to the level's position in the theme
	 * list. Returns null when no button carries that number.
	 */
	public static LevelButton findLevelButton(int levelNo) {
		for (LevelButton levelButton : levelButtons) {
			if (levelButton.getLevel() == levelNo) {
				return levelButton;
			}
		}

		return null;
	}
	/**
	 * Centres the dialog horizontally within scaleX at scaleHeight(500), centres the difficulty
	 * text inside it, and starts the button's lock animation. A fresh Timer fires UnlockDialogTask
	 * after 2000 ms to close the dialog.
	 */
	private void showUnlockDialog(LevelButton button) {
		ScaledSprite dialog = new ScaledSprite(0, 0, resources.getTextureRegion("image_three.xml", 57), resources.getVertexBufferObjectManager());
		dialog.c((resources.scaleX - dialog.b_())/2, resources.scaleHeight(500));
		
		
		b_2 text = new b_2(0, 0, resources.createFont(30, true, resources.colorSilver), "Unlock at level " + button.getLevelInfo().getDifficulty(), resources.getVertexBufferObjectManager());
		text.c((dialog.b_() - text.b_())/2, (dialog.i() - text.i())/2);
		
		dialog.b(text);
		sceneManager.b((c_2) dialog);
		
		Timer timer = new Timer();
		timer.schedule(new UnlockDialogTask(this, dialog, button, timer), 2000);
		
		button.createAnimatedSprite();
		button.playUnlockAnimation();
	}

	/**
	 * Gives every page the same shift. The target is the page's r() value minus scaleX when moving
	 * forward and plus scaleX otherwise; with scaleX 800, a page at 800 targets 0 going forward.
	 */
	void slidePages(boolean forward) {
		for (int i=0; i< pages.size(); i++) {
			org.andengine.c.c.b page = pages.get(i);
			float targetPos = forward ? page.r() - resources.scaleX : page.r() + resources.scaleX;
			org.andengine.c.a.k moveEffect = new org.andengine.c.a.k(0.6f, page.r(), targetPos);
			
			moveEffect.a(true);
			page.a(moveEffect);
		}
	}
	
	/**
	 * Only nextButton is passed to sceneManager here. prevButton is built but waits until
	 * NextPageButton or PageTouchArea takes currentPage past 0.
	 */
	private void createNavigationButtons() {
		float margin = resources.scaleWidth(100);
		nextButton = new NextPageButton(this, 0, 0, resources.getTextureRegion(atlasPath, 32));
		nextButton.c(resources.scaleX - margin, (resources.scaleY - nextButton.i())/2);
		sceneManager.b((c_2) nextButton);
		sceneManager.a((org.andengine.c.d.d) nextButton);
		
		prevButton = new PrevPageButton(this, 0, 0, resources.getTextureRegion(atlasPath, 31));
		prevButton.c(resources.scaleWidth(50), (resources.scaleY - nextButton.i())/2);
	}	
	
	/**
	 * Scans only the current page's slice of levelButtons. For example, currentPage 1 with 20
	 * buttons scans indices 8 to 15, and the last page stops at the list size.
	 */
	void handleTap(float pX, float pY) {
		
		// The scan covers the current page's 8 buttons.
		int start = currentPage * 8, end = Math.min(start + 8, levelButtons.size());
		
		for(int i=start; i<end; i++) {
			//Stop at the end of the first and the second page
			if(currentPage == 0 && i == 8) {
				break;
			} else if(currentPage == 1 && i == 16) {
				break;
			}
			
			LevelButton levelButton = levelButtons.get(i);
			LevelConfig levelInfo = levelButton.getLevelInfo();
			
			// Uses the same locked rule as the LevelButton constructor, re-read at tap time so
			// points earned since construction count.
			boolean levelLocked = UpdateHelper.levelForPoints(PlayerData.getInstance(resources.activity).getPoints()) < levelInfo.getDifficulty();
			
			float left = levelButton.r();
			float top = levelButton.s();
			float width = levelButton.b_();
			float height = levelButton.i();
			if (org.andengine.d.g.a.a(left, left + width, pX) && org.andengine.d.g.a.a(top, top
					+ height, pY)) {
				// The last button in the list only shows a notice and never launches.
				if (i == levelButtons.size() - 1) {
					resources.showToastResource(R.string.ondemand_keys_notice);
					tapLocked = false;
					break;
				} else if (levelInfo.isCompleted()) {
					if (levelLocked) {
						if(levelInfo.isBonus()) {
							levelButton.onTapped(levelButton.getLevel(), levelButton.getLevelInfo());
						} else {
							showUnlockDialog(levelButton);	
						}
						
					} else {
						levelButton.onTapped(levelButton.getLevel(), levelButton.getLevelInfo());
					}
				} else {
					// not completed yet
					if (levelLocked) {
						//Bonus lock isn't locked
						if(levelInfo.isBonus()) {
							levelButton.onTapped(levelButton.getLevel(), levelButton.getLevelInfo());
						} else {
							showUnlockDialog(levelButton);	
						}
					} else {
						levelButton.onTapped(levelButton.getLevel(), levelButton.getLevelInfo());
					}
				}
			} 
		}
		
		// Cleared after every scan, hit or miss, so the next touch sequence can tap again.
		tapLocked = false;	
	}

	private void createTouchArea() {
		touchArea = new PageTouchArea(this, 0, 0, sceneWidth, sceneHeight, resources.getVertexBufferObjectManager());
		touchArea.d(0);
		touchArea.c(0);
		touchArea.e(0);
		touchArea.b_(0);
		// Passing the area to sceneManager's a happens here; the pages themselves go to the area
		// later in layoutPages.
		sceneManager.a((org.andengine.c.d.d) touchArea);
	}

	/**
	 * tileIndex runs across all pages, so only the first three completed levels get cellTexture
	 * tiles 0 to 2. Later completed levels use region 58.
	 */
	private void createPages(int pageCount) {
		// Cells on the top row (j 0 to 3) get x = j*(scaleWidth(10)+cellWidth). Bottom-row cells
		// get columnInRow steps and y = cellHeight+scaleHeight(10); for example, j=5 gives
		// columnInRow 1 and x = scaleWidth(10)+cellWidth.
		int tileIndex = 0;
		for (int i = 0; i < pageCount; i++) {
			org.andengine.c.c.b page = new org.andengine.c.c.b(0, 0, sceneWidth,
					sceneHeight, resources.getVertexBufferObjectManager());
			page.c(0, 0);
			page.h(0);
			// Reset on each page, so every bottom row starts again at column 0.
			columnInRow = 0;
			for(int j=0; j<8; j++) {
				int pos = i * 8 + j;
				// A partial last page ends early. For example, 13 levels leave 5 cells on page 2.
				if(pos >= levels.size()) {
					break;
				}
				
				if(j < 4) {
					cellX = 0 + j * resources.scaleWidth(10) + j * cellWidth;
					cellY = 0 + resources.scaleHeight(0);
				} else {
					cellX = 0 + columnInRow * resources.scaleWidth(10) + columnInRow * cellWidth;
					cellY = cellHeight + resources.scaleHeight(10);
					columnInRow++;
				}
				
				LevelConfig levelInfo = levels.get(pos);
				LevelButton levelButton = null;
				
				if(levelInfo.isCompleted()) {
					if(tileIndex < 3) {
						levelButton = new LevelButton(cellX, cellY, cellTexture.a(tileIndex), levelInfo, sceneManager, pos);
						tileIndex++;		
					} else {
						levelButton = new LevelButton(cellX, cellY, resources.getTextureRegion(atlasPath, 58), levelInfo, sceneManager, pos);
					}	
				} else {
					
					// An uncompleted level's icon is loaded from its theme folder. On any
					// exception the theme is removed through removeThemeWithNotice(..., false) and
					// no button is added for that position.
					try {
						String filePath = StoragePaths.getLevelThemePath(levelInfo.getLevelName());
						org.andengine.opengl.c.d.d texture = resources.loadBitmapTexture(filePath + File.separator + levelInfo.getIconFile());
						
						
						levelButton = new LevelButton(cellX, cellY, texture, levelInfo, sceneManager, pos);
					} catch(Exception e) {
						//Remove and continue to next item
						levelRepository.removeThemeWithNotice(levelInfo, false);
						continue;
					}
				}
				
				levelButtons.add(levelButton);
			    page.b(levelButton);
			}

			pages.add(page);
		}
	}

	/**
	 * A direction of 1 means forward, and any other value means back. Out-of-range pages are
	 * clamped without sliding. For example, pageCount 3 at page 2 going forward becomes 3, is
	 * clamped back to 2, and nothing moves.
	 */
	void changePage(int direction) {
		movingForward = false;
		if (direction == 1) {
			currentPage++;
			movingForward = true;
		} else {
			currentPage--;
		}
		
		if (currentPage < 0 || currentPage >= pageCount) {
			if (currentPage < 0) {
				currentPage = 0;
			} else if (currentPage > (pageCount - 1)) {
				currentPage = pageCount - 1;
			}
		} else {
			slidePages(movingForward);
		}
	}

	private void layoutPages() {
		for (int i = 0; i < pages.size(); i++) {
			org.andengine.c.c.b page = pages.get(i);
			// Page i gets scaleX*i as the first argument to c, giving 0, scaleX, 2*scaleX and so
			// on, which matches the step that slidePages uses.
			page.c(resources.scaleX * i, 0);
			touchArea.b(page);
		}
	}

}
