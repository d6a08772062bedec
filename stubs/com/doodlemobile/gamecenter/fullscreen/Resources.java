// Stand-in for the game-centre library's listener interfaces.
package com.doodlemobile.gamecenter.fullscreen;

public class Resources {
	public interface GetServerTimeListener {
		void onServerTimeRecived(long time);
	}

	public interface FullScreenCloseListener {
		void onFullSCreenClosed();
	}
}
