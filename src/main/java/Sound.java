/*
 * Plays WAV data held in SoundFile objects through Java Sound clips. setMusic keeps a single
 * looping music clip per instance and replaces it on change, while playSound starts independent
 * clips. Volumes are linear factors turned into decibels with 20·log10(v), so 1 gives 0 dB and 0.5
 * gives about -6 dB.
 */
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.JOptionPane;

public class Sound {
	
	public static final SoundFile GAME_MUSIC = new SoundFile("return to the cave.wav");
	public static final SoundFile LUGN = new SoundFile("lugn.wav");
	
	private SoundFile currentMusic;
	
	private double soundVolume;
	private double musicVolume;
	
	private Clip musicClip;

	public Sound(double soundVolume, double musicVolume) {
		this.soundVolume = soundVolume;
		this.musicVolume = musicVolume;
	}
	
	public void playSound(SoundFile sound) {
		try {
			Clip clip = (Clip)AudioSystem.getLine(sound.info);
			clip.open(sound.af, sound.audio, 0, sound.size);
			FloatControl volume = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
			volume.setValue((float)(20f * Math.log10(soundVolume)));
			clip.start();
		} catch(Exception e) {
			JOptionPane.showMessageDialog(null, "play sound " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void setMusic(SoundFile music) {
		// Asking for the current track again is ignored, so the track keeps playing without
		// restarting.
		if(currentMusic == music) return;
		// The previous clip is closed before the new one is opened, so only one music clip exists
		// at a time.
		if(musicClip != null) musicClip.close();
		currentMusic = music;
		
		try {
			Clip clip = (Clip)AudioSystem.getLine(music.info);
			musicClip = clip;
			clip.open(music.af, music.audio, 0, music.size);
			clip.loop(Clip.LOOP_CONTINUOUSLY);
			
			FloatControl volume = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
			volume.setValue((float)(20f * Math.log10(musicVolume)));
			
			clip.start();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "set music " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void stopMusic() {
		// Clearing currentMusic lets a later setMusic with the same file reopen and restart it.
		currentMusic = null;
		if(musicClip != null) musicClip.stop();
	}
	
	
}
