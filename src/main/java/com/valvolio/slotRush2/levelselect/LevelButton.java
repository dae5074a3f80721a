/*
 * Represents one level cell in the selection grid. The constructor compares the player's points,
 * mapped through UpdateHelper.levelForPoints, against the level's difficulty to pick the cell's
 * decoration: a lock icon or a particle spinner. onTapped sends a tap either to a deferred
 * LaunchLevelTask or straight to startLevel. startLevel records the chosen theme and switches to a
 * GameScene. The unlock animation needs createAnimatedSprite first, because playUnlockAnimation
 * and its runnable and listener all read animSprite.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.database.LevelClickLogStore;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.model.LevelConfig;
import com.valvolio.slotRush2.scene.BaseScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.api.UpdateHelper;

import org.andengine.c.b.c_2;
import org.andengine.c.f.a_2;

public class LevelButton extends ScaledSprite{
	private ThemeManager levelRepository;
	private LevelConfig levelInfo;
	private int level;
	private boolean ready = false;
	ResourceManager resources;
	private PlayerData playerData;
	private LevelClickLogStore clickLog;
	/**
	 * Always set to this; LaunchLevelTask and startLevel read the button through this field.
	 */
	LevelButton self;
	public ScaledSprite lockIcon;
	public a_2 animSprite;
    private final float baseScale = 1;
    private final float expandedScale = 1f * 1.25f;
    private float animDuration = 0.4f;
    /**
     * When true, the overridden b_ and i return 1.25 times the base size. For example, a base of
     * 200 gives 250.
     */
    private boolean expanded = false;
	
	public LevelButton(float X, float Y,
			org.andengine.opengl.c.d.b texture, LevelConfig levelInfo,
			BaseScene sceneManager, int levelNo) {
		super(X, Y, texture, ResourceManager.getInstance().getVertexBufferObjectManager());
		level = levelNo;
		resources = ResourceManager.getInstance();
		playerData = PlayerData.getInstance(resources.activity);
		clickLog = new LevelClickLogStore(resources.activity);
		levelRepository = ThemeManager.getInstance();
		this.levelInfo = levelInfo;
		ready = levelInfo.isReady();
		self = this;
		
		//Lock
		boolean levelLocked = UpdateHelper.levelForPoints(PlayerData.getInstance(resources.activity).getPoints()) < levelInfo.getDifficulty();
		// Both arms give the same result: a non-bonus locked level gets the lock icon, and every
		// other level gets the spinner, whether completed or not.
		if(levelInfo.isCompleted()) {
			if(levelLocked) {
				//Bonus can't be locked
				if(levelInfo.isBonus() == false) {
					addLockIcon();
				} else {
					addUnlockSpinner();
				}
			} else {
				addUnlockSpinner();
			}
		} else {
			if(levelLocked) {
				//Bonus can't be locked
				if(levelInfo.isBonus() == false) {
					addLockIcon();
				} else {
					addUnlockSpinner();
				}
			} else {
				addUnlockSpinner();
			}
		}
	}

	/**
	 * Puts the lock icon at the cell's left edge, scaleHeight(77) up from the cell's i() value,
	 * which includes any expanded scale.
	 */
	private void addLockIcon() {
		lockIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 79), resources.getVertexBufferObjectManager());
		lockIcon.c(resources.scaleWidth(0), i() - resources.scaleHeight(77));
		b(lockIcon);		
	}

	private void addUnlockSpinner() {
		// The spinner's rectangle is centred at half the cell's b_ and i and spans the full cell,
		// so an expanded cell gets a wider emitter.
		org.andengine.c.b.a.d rect = new org.andengine.c.b.a.d(this.b_()/2, this.i()/2,
				this.b_(), this.i());
		org.andengine.opengl.c.d.d particleTexture = resources.getTextureRegion("image.xml", 76);
        c_2 spinner = new c_2( rect,
                2f,
                3.5f,                                              
                3,                                         
                 particleTexture,
                resources.getVertexBufferObjectManager());
        spinner.a(new org.andengine.c.b.c.c(2f));
        // The per-particle setup lives in ModifierInitializer, which reads resources through this
        // button.
        spinner.a(new ModifierInitializer(this));
        spinner.a(new org.andengine.c.b.c.a(0f,2,0,1));

        spinner.a(new org.andengine.c.b.c.e(0f, 2, 0f, 360f));
        b(spinner);
	}
	

    /**
     * The levelInfo argument, not the field, decides the route. A max score other than 1 posts a
     * LaunchLevelTask with pos to the update thread; exactly 1 calls startLevel directly on the
     * caller's thread.
     */
    public void onTapped(int pos, final LevelConfig levelInfo)  {
        if(levelInfo.getMaxScore() != 1) {
    		this.resources.runOnUpdateThread(new LaunchLevelTask(this, pos));		
        } else {
        	startLevel();
        }
    }


	public int getLevel() {
		return level;
	}
	
    @Override 
    public float b_(){
        return expanded ? super.b_() * expandedScale : super.b_();
    }
    
	/**
	 * Only an uncompleted level is rewritten: it is marked bonus, no update, not unlocked, and
	 * saved through ThemeManager before the tap is replayed. Any exception ends the call quietly,
	 * so a failed save also skips the launch.
	 */
	public void unlock() {
		try {
			if(levelInfo.isCompleted() == false) {
				levelInfo.setBonus(true);
				levelInfo.setNeedsUpdate(false);
				levelInfo.setUnlocked(false);
				levelRepository.saveTheme(levelInfo);
			}
			
			onTapped(level, levelInfo);
			
		} catch (Exception e) {
			// errors are ignored
		}

	}

	/**
	 * Stores the level name as the player's theme id and logs a click for it before the scene
	 * switch, so GameScene starts with that theme already set.
	 */
	public void startLevel() {
		LevelConfig levelInfo = this.self.getLevelInfo();
		String levelTheme = levelInfo.getLevelName();
		playerData.setThemeId(levelTheme);
		clickLog.recordClick(levelTheme);
		
		GameScene game = new GameScene(0f);
		SceneManager.getInstance().switchScene(game, 4);
	}
	
	/**
	 * Must run before playUnlockAnimation; until then animSprite is null.
	 */
	public void createAnimatedSprite() {
		animSprite = new a_2(0, 0, resources.getTiledRegion("image_three.xml", 45, 7, 1, false), resources.getVertexBufferObjectManager());
		animSprite.i(resources.scaleWidth(107), resources.scaleWidth(104));
		animSprite.c(-resources.scaleWidth(12), i() - resources.scaleHeight(90));
	}

	/**
	 * Posts the lock-to-animation swap to the update thread, then starts animSprite with 120 and
	 * false; UnlockAnimationListener undoes the swap when the listener's single-argument callback
	 * fires.
	 */
	public void playUnlockAnimation() {
		resources.runOnUpdateThread(new RevealLockRunnable(this));
		animSprite.a(120, false, new UnlockAnimationListener(this));
	}

	public LevelConfig getLevelInfo() {
		return this.levelInfo;
	}
    @Override 
    public float i(){
        return expanded ?super.i()*expandedScale:super.i();
    }

}
