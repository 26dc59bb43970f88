package com.draravel.webbiebase.globalUtils.common.transfers;

/**
 * Torrent-specific queries and controls added on top of Transfer. isFinished is declared
 * separately from Transfer.isComplete.
 */
public interface BittorrentDownload extends Transfer {
	
	/**
	 * @return the magnet associated to this download
	 */
	String magnetUri();
	
	/** 
	 * @return the info hash
	 */
	
	String getInfoHash();
	
	/**
	 * @return whether a transfer is currently paused.
	 */
	
	boolean isPaused();
	
	/**
	 * pauses the transfer
	 */
	
	void pause();
	
	/**
	 * resumes the transfer
	 */
	void resume();

	/**
		* @return whether this transfer is seeding.
		*/
	boolean isSeeding();

	/**
	 * @return the predominant file extension for the transfer.
	 */
	String getPredominantFileExtension();

	/**
	 * @return Whether or not a transfer has finished.
	 */
	boolean isFinished();
}
