/*
 * Declares state codes and two value holders for player state callbacks. onStateChanged passes the
 * player and a PlayerStateInfo whose what holds a code, with extra and obj left open.
 * SeekOperation records a seek's from and to positions, whether it finished, and whether it
 * succeeded.
 */
package jp.co.welnono.ulizaplayer.media;

public interface IPlayerStateChangedListener {
    public static final int BUFFERING_START = 1001;
    public static final int BUFFERING_END   = 1002;
    public static final int PREPARING       = 1003;
    public static final int PREPARED        = 1004;

    public static final int VIDEO_SIZE_CHANGED = 2001;
    public static final int DURATION_AVAILABLE = 2002;

    public static final int SEEK_START = 1005;
    public static final int SEEK_END   = 1006;

    
    public class SeekOperation {
		public final int from;
		public final int to;
		public final boolean seekDone;
		public final boolean success;
		
		@SuppressWarnings("unused")
		private SeekOperation() {
			// Throws if reached through reflection, so instances come only from the public
			// constructors.
			throw new IllegalStateException();
		}
		
		/**
		 * success defaults to seekDone, e.g. (0, 5000, true) sets success to true.
		 */
		public SeekOperation(int from, int to, boolean seekDone) {
			this(from, to, seekDone, seekDone);
		}
		
		public SeekOperation(int from, int to, boolean seekDone, boolean success) {
			this.from = from;
			this.to = to;
			this.seekDone = seekDone;
			this.success = success;
		}
		
		/**
		 * Copies all four fields; the copy is independent because every field is a final
		 * primitive.
		 */
		public SeekOperation(SeekOperation operation) {
			this.from = operation.from;
			this.to = operation.to;
			this.seekDone = operation.seekDone;
			this.success = operation.success;
		}
			
		@Override
		public String toString() {
			// success is left out of this text.
			return "SeekPositions [from=" + from + ", to=" + to + ", seekDone=" + seekDone + "]";
		}
		
    }

	public class PlayerStateInfo {
    	public int what;
    	public int extra;
    	public Object obj;
    	
		public PlayerStateInfo(int what, int extra, Object obj) {
			this.what = what;
			this.extra = extra;
			this.obj = obj;
		}

		@Override
		public String toString() {
			return "PlayerStateInfo [what=" + what + ", extra=" + extra
					 + ", obj=" + obj
					+ "]";
		}
    }
	
    public abstract void onStateChanged(MoviePlayerInterface player, PlayerStateInfo stateHolder);

}
