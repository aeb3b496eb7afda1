package util.pool;

/** Tracks whether a pooled object has been released, so a use after release can be caught. */
public final class StateVerifier {
    private volatile boolean isReleased;

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}
