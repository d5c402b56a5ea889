/*
 * Shows a Commodore 64 style boot screen whose lines are revealed one at a time, either all at
 * once (delay 0) or typed one character every `delay` ticks. An outside loop calls update() once
 * per tick and draw() on repaint, and both read the shared currentMessage index. update() waits
 * delayBetween ticks between lines, advances the current Message until it reports finished, then
 * moves on. After the last line, finished turns true.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;

public class C64Intro {
	
	JFrame frame;
	Message[] messages;
	int currentMessage = 0;
	boolean finished = false;
	/**
	 * Idle ticks inserted after each finished line; the counter starts full, so the first line
	 * also waits 10 ticks.
	 */
	int delayBetween = 10;
	int delayBetweenCounter = delayBetween;
	
	public C64Intro(JFrame frame) {
		this.frame = frame;
		int typed = 5;
		messages = new Message[] {
				new Message("   **** COMMODORE 64 BASIC V2 ****", 0),
				new Message(" 64K RAM SYSTEM 1337 BASIC BYTES FREE", 0),
				new Message("", 0),
				new Message("READY.", 0),
				new Message("LOAD", typed),
				new Message("", 0),
				new Message("PRESS PLAY ON TAPE", 0),
				new Message("OK", 0),
				new Message("", 0),
				new Message("SEARCHING", 0),
				new Message("FOUND A (LAME?) DEMO BY PIXEL WIZARD", 0),
				new Message("LOADING", 0),
				new Message("READY.", 0),
				new Message("", 0),
				new Message("RUN", typed),
		};
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	Color bg = new Color(49, 64, 255);
	Color txtCol = new Color(135, 140, 255);
	public void draw(Graphics g) {
		g.setColor(txtCol);
		g.fillRect(0, 0, 720, 720);
		g.setColor(bg);
		g.fillRect(50, 50, 620, 620);
		g.setColor(txtCol);
		g.setFont(Fonts.c64size20);
		int i;
		// Draws every line up to and including the one in progress, so on exit i-1 is the last
		// drawn line.
		for(i = 0; i <= currentMessage && i < messages.length; i++)
			g.drawString(messages[i].text(), 60, 70+i*25);
		// The cursor block shows for 400 ms of every 800 ms, based on wall-clock time.
		if(System.currentTimeMillis()%800 < 400)
			if(messages[i-1].finished)
				g.fillRect(60, 70+i*25-20, 20, 20);
			else
				g.fillRect(60+messages[i-1].text().length()*20, 70+i*25-40, 20, 20);
	}

	public void update() {
		if(delayBetweenCounter > 0) {
			delayBetweenCounter--;
		} else {
			// Reached only once the last line has finished and currentMessage has gone one past
			// the end.
			if(currentMessage == messages.length) {
				//done
				finished = true;
			} else {
				messages[currentMessage].update();
				if(messages[currentMessage].finished) {
					currentMessage++;
					delayBetweenCounter = delayBetween;
				}
			}
		}
	}
	
	
	private class Message {
		private String text;
		int delay;
		int counter;
		int pos;
		boolean finished = false;
		public Message(String text, int delay) {
			this.text = text;
			this.delay = delay;
			counter = delay;
		}
		
		/**
		 * Returns only the characters revealed so far.
		 */
		public String text() {
			return text.substring(0, pos);
		}
		
		public void update() {
			// Untyped lines finish on their first update with the full text shown, including empty
			// ones.
			if(delay == 0) {
				finished = true;
				pos = text.length();
			} else {
				counter--;
				// With delay 5, a character appears every 5th update, so "LOAD" takes 20 updates.
				if(counter <= 0) {
					pos++;
					counter = delay;
					if(pos == text.length()) {
						finished = true;
					}
				}
			}
		}
	}

}
