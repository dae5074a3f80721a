/*
 * Shows one type of gift message by creating a MessageEntry per message and stacking the entries
 * by index. The constructor reads "messageList" and the two counts from DataStore, splits the list
 * by type, then calls loadMessages for the requested type, 0 for friend and 1 for system. A touch
 * event of code 0 records a start localY and a later code 1 event compares against it. A gap over
 * scrollThreshold changes scrollOffset by one and calls scrollItems, which moves each entry by its
 * height plus padding.
 */
package com.valvolio.slotRush2.social;

import java.util.ArrayList;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.MessageInfo;

import org.andengine.input.a.a_2;

public class MessageListPanel extends org.andengine.c.c.b implements org.andengine.c.d.d {
    private ArrayList<MessageEntry> items;

    private ArrayList<MessageInfo> messages;
    private ArrayList<MessageInfo> friendMessages;
    private ArrayList<MessageInfo> systemMessages;
    private DataStore dataManager;
    private ResourceManager resources;
    private MessageEntry currentItem;
    private MessageInfo currentMessage;
    
	// Scroll based on touch events
	private float scrollThreshold = 50;
	/**
	 * -1 means no start is recorded; it is reset after each code 1 event, so a start of exactly -1
	 * reads as none.
	 */
	private float touchStartY = -1;
	/**
	 * scrollItems pulls this back into the range 0 to items.size() - 4 when it strays, without
	 * moving entries on that call.
	 */
	private int scrollOffset = 0;
	
	/**
	 * Bounds, in scaled units, of the rectangle that a(float, float) accepts: x 200 to 1100, y 200
	 * to 550.
	 */
	private float x1, y1, x2, y2;
	/**
	 * loadMessages loops up to these counts, so each must be no more than the size of its split
	 * list, or get throws.
	 */
	private int friendMsgCount, systemMsgCount;
	
    public MessageListPanel(float pX, float pY, float width, float height,
            org.andengine.opengl.d.e vbom, GiftGameScene game,int messageType) {
        super(pX, pY, width, height,vbom);

        this.resources = ResourceManager.getInstance();
        this.dataManager = DataStore.getInstance();
        this.messages = (ArrayList<MessageInfo>) dataManager
                .get("messageList");

        items = new ArrayList<MessageEntry>();

        this.x1 = resources.scaleWidth(200);
        this.y1 = resources.scaleHeight(200);
        this.x2 = resources.scaleWidth(1100);
        this.y2 = resources.scaleHeight(550);

        // Unboxing throws if either key holds null.
        this.friendMsgCount = (Integer) dataManager.get("friendMsgNum");
        this.systemMsgCount = (Integer) dataManager.get("systemMsgNum");
        
        // Must run before loadMessages, which reads the split lists.
        splitMessages();
        loadMessages(messageType);
    }

    /**
     * With position 126, dimension 65 and padding 2, forward gives 126 - 65 - 2 = 59 and backward
     * gives 193.
     */
    private float layoutOffset(int i, boolean forward, float position, float dimension) {
    	float padding=resources.scaleWidth(2);
        if (forward) {
            return position - dimension - padding;
        } else {
            return position + dimension+ padding;
        }
    }
    
    private void scrollItems(boolean forward) {
        // A call that finds scrollOffset out of range only clamps it and moves nothing.
        if (scrollOffset > items.size() - 4) {
            scrollOffset = items.size() - 4;
        } else if (scrollOffset < 0) {
            scrollOffset = 0;
        } else {
            for (int i = 0; i < items.size(); i++) {
                MessageEntry item = items.get(i);
                // Entries move only when there are more than five; with five or fewer, the offset
                // still changes but nothing moves.
                if (items.size() > 5) {
                    final float padding = resources.scaleHeight(5);
                    // Each entry shifts by its own i() plus 5 scaled units, and layoutOffset adds
                    // 2 more; forward moves it to a lower value.
                    item.animateTo(layoutOffset(i, forward, item.s(),
                            item.i() + padding));
                }
            }
        }
    }
    
    private void splitMessages() {
        friendMessages = new ArrayList<MessageInfo>();
        systemMessages = new ArrayList<MessageInfo>();

        for (int i = 0; i < messages.size(); i++) {
            currentMessage = messages.get(i);
            // Any type other than exactly "user" goes to systemMessages; a null type throws.
            if (currentMessage.getType().equals("user")) {
                friendMessages.add(currentMessage);
            } else {
                systemMessages.add(currentMessage);
            }
        }
    }
    
    /**
     * Type 0 builds friend entries and type 1 builds system entries; any other value builds
     * nothing and leaves items as it was.
     */
    public void loadMessages(int messageType) {
		float layoutPadding = resources.scaleWidth(3);
        switch (messageType) {
        case 0:
            if (items != null) {
                items.clear();
            }
            // Starts at zero on every call, so entry 0 sits at 0 whatever its height.
            float friendEntryHeight = 0;
            for (int i = 0; i < friendMsgCount; i++) {
            	currentMessage=friendMessages.get(i);
                // friendEntryHeight holds the previous entry's i(), so entry n sits at
                // n * (i() + padding). With i() of 60 and padding of 3 this gives 0, 63, 126.
                currentItem = new MessageEntry(0, friendEntryHeight * i + i
                		* layoutPadding, resources.getTextureRegion(
                        "image_little_game_three.xml", 1), resources
                        .getVertexBufferObjectManager(),currentMessage.getText(),0);
                b(currentItem);
                items.add(currentItem);

                friendEntryHeight = currentItem.i();
            }
            break;
        case 1:
            if (items != null) {
                items.clear();
            }
            // Same spacing as case 0: entry n sits at n times the previous entry's i() plus
            // padding.
            float systemEntryHeight = 0;
            for (int i = 0; i < systemMsgCount; i++) {
            	currentMessage=systemMessages.get(i);
                currentItem = new MessageEntry(0, systemEntryHeight * i + i
                        * layoutPadding, resources.getTextureRegion(
                        "image_little_game_three.xml", 1), resources
                        .getVertexBufferObjectManager(),currentMessage.getText(),0);
                b(currentItem);
                items.add(currentItem);

                systemEntryHeight = currentItem.i();
            }
            break;

        default:
            break;
        }
    }

    @Override
    public boolean a(float pX, float pY) {
        // Inclusive on all four edges; the bounds are fixed at construction and do not follow the
        // panel.
        return (x1 <= pX && pX <= x2 && y1 <= pY && pY <= y2);
    }

	@Override
	public boolean a(a_2 touchEvent, float localX,
			float localY) {
        // Only the first code 0 event records a start; later ones before a code 1 event keep that
        // first value.
        if (touchEvent.e() == 0 && touchStartY == -1) {
            touchStartY = localY;
        }
        
        if (touchEvent.e() == 1 && touchStartY != -1) {
            // Gaps of 50 or less change nothing; a start of 300 and an end of 220 differ by 80,
            // and since 220 < 300, scrollOffset rises by one and scrollItems runs forward.
            if (Math.abs(localY - touchStartY) > scrollThreshold) {
                if (localY < touchStartY) {
                    scrollOffset += 1;
                    scrollItems(true);
                } else {
                    scrollOffset -= 1;
                    scrollItems(false);
                }
            }
            // Cleared whether or not the gap was large enough.
            touchStartY = -1;
        }
        
        // Returns true for every event, whatever its code.
        return true;
	}
}
