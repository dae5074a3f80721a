/*
 * Static builders for HUD pieces: a banner naming a finished mission, and a row listing one
 * mission's icon, name, description and reward. createMissionRow uses createInfoRow for the title
 * and description block and formatReward for the reward text. Unlocked missions get opacity 0.5
 * and an icon x of 25 instead of 1.0 and 18. Each call builds new objects; nothing is kept between
 * calls.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.achievement.Achievement;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.Reward;

import org.andengine.c.c.b;
import org.andengine.c.g.b_2;

public class HudPanelFactory {
	private static ResourceManager resources = ResourceManager.getInstance();

	public static ScaledSprite createMissionBanner(Achievement mission) {
		ScaledSprite panel = new ScaledSprite(0, 0, resources.getTextureRegion("image_little_game_four.xml", 0),resources.getVertexBufferObjectManager());
	  panel.c(-panel.b_(), resources.scaleHeight(73));

		ScaledSprite icon = new ScaledSprite(0, 0, resources.getTextureRegion("image_little_game_four.xml", 6), resources.getVertexBufferObjectManager());
		icon.c(resources.scaleWidth(30), (panel.i() - icon.i()) / 2.0f);
		b_2 text = new b_2(0, 0, resources.createFont(25, true, resources.colorYellow), "you have finish the mission " + mission.getName(), resources.getVertexBufferObjectManager());
		text.c(icon.r() + icon.b_() + resources.scaleWidth(50), resources.scaleWidth(15));

		panel.b(text);
		panel.b(icon);
		return panel;
	}

	/**
	 * Reward type 0 gives coins and type 2 gives energy, each as the amount followed by a string.
	 * Type 1 gives a service name chosen by item type, and any other type returns an empty string.
	 */
	private static String formatReward(Reward r) {
		String text = "";
		switch (r.getType()) {
		case 0:
			text = r.getCoins() + " " + resources.getString(R.string.coins);
			break;
		case 1:
			// An item type outside 3 to 5 leaves idString at 0, which is passed to getString as it
			// is.
			int idString = 0;
			switch (r.getItemType()) {
			case 3:
				idString = R.string.service_1;
				break;
			case 4:
				idString = R.string.service_2;
				break;
			case 5:
				idString = R.string.service_3;
				break;
			}
			// Counts above 1 get a suffix. For example, a count of 3 gives the service name
			// followed by " * 3".
			if (r.getCount() > 1)
				text = resources.getString(idString) + " * " + r.getCount();
			else
				text = resources.getString(idString);
			break;
		case 2:
			text = r.getEnergy() + " " + resources.getString(R.string.energy);
			break;
		}
		return text;
	}

	private static b createInfoRow(float x, float y, String title, String description, float opacity) {
		b_2 titleText = new b_2(0, 0, resources.createFont(22, true, resources.colorOrange), title, resources.getVertexBufferObjectManager());
		b_2 descriptionText = new b_2(0, titleText.i(), resources.createFont(18, false, null), description, resources.getVertexBufferObjectManager());
		// Row size comes from the description alone: its b_() is the width, and its s() plus i()
		// is the height; the title's width is not counted.
		b infoRow = new b(x, y, descriptionText.b_(), descriptionText.s() + descriptionText.i(), resources.getVertexBufferObjectManager());
		titleText.h(opacity);
		descriptionText.h(opacity);
		infoRow.b(titleText);
		infoRow.b(descriptionText);
		// The row container gets 0 through h, while its two texts get the given opacity.
		infoRow.h(0);
		return infoRow;
	}

	public static b createMissionRow(float y, Achievement mission) {
		float margin = resources.scaleWidth(13);
		float slotWidth = resources.scaleWidth(80);
		float rowWidth = resources.scaleWidth(900);
		float rowHeight = resources.scaleHeight(80);
		b missionRow = new b(0, y, rowWidth, rowHeight, resources.getVertexBufferObjectManager());

		float opacity = mission.isUnlocked() ? 0.5f : 1.0f;
		float iconX = mission.isUnlocked() ? 25 : 18;
		// actual content
		String title = mission.getName();
		String description = mission.getDescription();
		// The mission's points value is used as the icon's texture index in image.xml.
		int idIcon = mission.getPoints();

		// icon
		ScaledSprite icon = new ScaledSprite(iconX, 0, resources.getTextureRegion("image.xml", idIcon), resources.getVertexBufferObjectManager());
		// info panel
		b infoPanel = createInfoRow(icon.r() + slotWidth - iconX + margin, resources.scaleHeight(10), title, description, opacity);
		// label
		b_2 rewardLabel = new b_2(0, 0, resources.createFont(24, true, resources.colorYellow), formatReward(mission.getReward()), resources.getVertexBufferObjectManager());
		// The label's x is the icon's b_() minus the label's b_() minus iconX, and its y centres
		// it against the icon's i().
		rewardLabel.c(icon.b_() - rewardLabel.b_() - iconX, (icon.i() - rewardLabel.i()) / 2.0f);

		rewardLabel.h(opacity);

		missionRow.b(icon);
		missionRow.b(infoPanel);
		missionRow.b(rewardLabel);
		missionRow.h(1.0f);

		return missionRow;
	}
}
