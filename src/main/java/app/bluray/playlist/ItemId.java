package app.bluray.playlist;

/** The id of a play item, for the ".ITEM:" part of a cache key. */
public final class ItemId {

	public ItemId(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	private int id;
}
