/*
 * Starts the group at (400, 780) with a result text and three buttons. showResult fills in the
 * text and passes to a a 0.5 s path from (400, 780) to (400, 240). A press with action code 0
 * passes (400, 780) to a_ and reports the button's index to the listener.
 */
package com.raltenia.gunshipstrike;

/** The result text and the MENU, RETRY and PLAY buttons, waiting above the view until shown. */
public class GameOverScreen extends org.andengine.c.a_2
{
	public static interface ChoiceListener
	{
		void onChoice(int choice);
	}
	
	public org.andengine.c.g.e[] buttons;
	private org.andengine.c.h.b_2 resultText;
	
	public GameOverScreen(final ChoiceListener listener)
	{
		super(400, 780);
		ResourceManager resources = ResourceManager.getInstance();
		
		resultText = new org.andengine.c.h.b_2(0, 60, resources.bigFont, "", resources.vbom);
		c(resultText);
		
		buttons = new org.andengine.c.g.e[3];
		for (int i = 0; i < buttons.length; i++)
		{
			// A final copy is needed because the listener cannot capture the changing loop
			// variable.
			final int choice = i;
			// Offsets are -180, 0 and 180, so with the group at (400, 240) the buttons sit at x
			// 220, 400 and 580, y 180.
			buttons[i] = new org.andengine.c.g.e((i - 1) * 180, -60, resources.buttonRegion, resources.vbom)
			{
				@Override
				public boolean a(org.andengine.d.b.a_2 event, float x, float y)
				{
					if (event.e() == 0)
					{
						GameOverScreen.this.a_(400, 780);
						listener.onChoice(choice);
					}
					
					return true;
				}
			};
			buttons[i].b(i);
			c(buttons[i]);
		}
	}
	
	public void showResult()
	{
		GameManager game = GameManager.getInstance();
		// Level and gems are each shown plus one: level 0 with 1 gem reads "Level 1-2".
		resultText.a(String.format("Score %d\nLevel %d-%d", game.getScore(), game.getLevel() + 1, game.getGems() + 1));
		L();
		a(new org.andengine.c.b.i(0.5f, 400, 780, 400, 240));
	}
}
