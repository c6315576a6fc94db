package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses the image loader while the list is dragged and/or flung, and resumes it once scrolling
 * stops. Every scroll event is then passed to the optional external listener.
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener {

	private ImageLoader imageLoader;

	private final boolean pauseOnDrag;
	private final boolean pauseOnSettle;
	private final RecyclerView.OnScrollListener externalListener;

	/**
	 * Constructor
	 *
	 * @param imageLoader  {@linkplain com.nostra13.universalimageloader.core.ImageLoader ImageLoader} instance for controlling
	 * @param pauseOnDrag  Whether {@linkplain com.nostra13.universalimageloader.core.ImageLoader#pause() pause} ImageLoader
	 *                     during touch scrolling
	 * @param pauseOnSettle Whether {@linkplain com.nostra13.universalimageloader.core.ImageLoader#pause() pause} ImageLoader
	 *                     during fling
	 */
	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnDrag, boolean pauseOnSettle) {
		this(imageLoader, pauseOnDrag, pauseOnSettle, null);
	}

	/**
	 * Constructor
	 *
	 * @param imageLoader            {@linkplain com.nostra13.universalimageloader.core.ImageLoader ImageLoader} instance for controlling
	 * @param pauseOnDrag            Whether {@linkplain com.nostra13.universalimageloader.core.ImageLoader#pause() pause} ImageLoader
	 *                               during touch scrolling
	 * @param pauseOnSettle           Whether {@linkplain com.nostra13.universalimageloader.core.ImageLoader#pause() pause} ImageLoader
	 *                               during fling
	 * @param customListener         Optional listener that also receives the scroll events
	 */
	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnDrag, boolean pauseOnSettle,
			RecyclerView.OnScrollListener customListener) {
		this.imageLoader = imageLoader;
		this.pauseOnDrag = pauseOnDrag;
		this.pauseOnSettle = pauseOnSettle;
		externalListener = customListener;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		switch (newState) {
		case RecyclerView.SCROLL_STATE_IDLE:
			// Idle always resumes, whatever the flags. So a pause from either drag or fling never
			// outlives the scroll.
			imageLoader.resume();
			break;
		case RecyclerView.SCROLL_STATE_DRAGGING:
			if (pauseOnDrag) {
				imageLoader.pause();
			}
			break;
		case RecyclerView.SCROLL_STATE_SETTLING:
			if (pauseOnSettle) {
				imageLoader.pause();
			}
			break;
		}
		// Forwarding runs after the loader state has changed. A null listener just skips it.
		if (externalListener != null) {
			externalListener.onScrollStateChanged(recyclerView, newState);
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// Offsets are only forwarded and never affect pausing.
		if (externalListener != null) {
			externalListener.onScrolled(recyclerView, dx, dy);
		}
	}

}
