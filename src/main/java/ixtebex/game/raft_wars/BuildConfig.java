package ixtebex.game.raft_wars;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
