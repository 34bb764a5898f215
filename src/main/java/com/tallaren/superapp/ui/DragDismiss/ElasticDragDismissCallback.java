package com.tallaren.superapp.ui.DragDismiss;

/** Listener of an ElasticDragDismissRelativeLayout: told of each drag step and of the dismiss. */
public abstract class ElasticDragDismissCallback {
    /**
     * @param elasticOffset       drag as a share of the dismiss distance, after the elastic damping
     * @param elasticOffsetPixels drag in pixels after the damping (the layout's translation; + downwards)
     * @param rawOffset           drag as a share of the dismiss distance, 0..1
     * @param rawOffsetPixels     drag of the finger in pixels
     */
    public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
    }

    /** The layout was dragged past the dismiss distance and let go. */
    public void onDragDismissed() {
    }
}
