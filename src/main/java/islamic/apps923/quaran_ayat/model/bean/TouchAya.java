/*
 * Mutable pair of sura and aya numbers with no range checks, so any int is accepted.
 */
package islamic.apps923.quaran_ayat.model.bean;

public class TouchAya
{
	private int suraNumber;
	private int ayaNumber;
	
	public TouchAya(int suraNumber, int ayaNumber) {
		super();
		this.suraNumber = suraNumber;
		this.ayaNumber = ayaNumber;
	}

	public int getAyaNumber() {
		return ayaNumber;
	}

	public int getSuraNumber() {
		return suraNumber;
	}

	public void setAyaNumber(int ayaNumber) {
		this.ayaNumber = ayaNumber;
	}

	public void setSuraNumber(int suraNumber) {
		this.suraNumber = suraNumber;
	}
}
