package app.share;

import app.callOverlay.ApiOwner;
import java.util.concurrent.Executor;

public class DualTextureProcessor
extends ApiOwner {
    public DualTextureProcessor(Executor executor) {
        super(executor);
    }
}
