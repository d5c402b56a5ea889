import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.Test;

// Runs on the sound-card stand-in, stubs/asound.conf, which surefire sets.
public class SoundTest {

	Mixer mixer = AudioSystem.getMixer(null);

	long running() {
		return Arrays.stream(mixer.getSourceLines()).filter(line -> ((DataLine) line).isRunning()).count();
	}

	// A clip starts on a thread of its own: waits up to a second for the count to settle.
	void assertRunning(long expected) throws InterruptedException {
		for(int i = 0; i < 100 && running() != expected; i++)
			Thread.sleep(10);
		assertEquals(expected, running());
	}

	@Test
	public void musicLoopsOneTrackAtATimeAndSoundsPlayOnTheirOwnClip() throws InterruptedException {
		Sound sound = new Sound(1, 1);
		sound.setMusic(Sound.LUGN);
		assertRunning(1);
		Line[] lines = mixer.getSourceLines();

		sound.setMusic(Sound.LUGN);
		assertEquals(lines.length, mixer.getSourceLines().length);

		sound.setMusic(Sound.GAME_MUSIC);
		assertFalse(((DataLine) lines[lines.length - 1]).isRunning());
		assertRunning(1);
		assertEquals(lines.length, mixer.getSourceLines().length);

		sound.stopMusic();
		assertRunning(0);
		sound.playSound(Sound.LUGN);
		assertRunning(1);
	}

}
