/*
 * Contract for tracking which swipe items are open, by position or by SwipeLayout, under a Single
 * or Multiple open mode.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import java.util.List;

public interface SwipeManager {

	void openItem(int position);
	
    void closeItem(int position);
	
	boolean isOpen(int position);
	
	void openLayout(SwipeLayout layout);
	
	void closeLayout(SwipeLayout layout);
	
	List<SwipeLayout> getOpenLayouts();
	
	List<Integer> getOpenPositions();

	Mode getMode();

	void setMode(Mode mode);
	
	public enum Mode{Single, Multiple}
	
}
