package com.raltenia.gunshipstrike;

/** Score, stages cleared and upgrade levels of the current run, and the game phase. */
public class GameManager
{
	private static final GameManager instance = new GameManager();
	public static int phase;
	public static int mode;
	public static java.util.Random random = new java.util.Random();
	private int score;
	private int gems;
	private int level;
	private int[] upgradeLevels = new int[5];
	
	public static GameManager getInstance()
	{
		return instance;
	}
	
	public void addScore(int amount)
	{
		score += amount;
	}
	
	public int getScore()
	{
		return score;
	}
	
	public void addGems(int amount)
	{
		gems += amount;
	}
	
	public int getGems()
	{
		return gems;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public int getUpgradeLevel(int index)
	{
		return upgradeLevels[index];
	}
	
	public void reset()
	{
		score = 0;
		gems = 0;
		// No gameplay runs until startLevel's overlay ends and sets phase 2.
		phase = 0;
	}
}
