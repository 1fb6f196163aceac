package tiles;

/**
 * Класс представляет тайл в карте плитки.
 */
public class Tile {
	/**
	 * A new tile's value starts at 0.
	 */
	public int v;

	/**
	 * Создаёт тайл
	 */
	public Tile() {
	}
}
