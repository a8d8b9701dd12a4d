package com.yw.hansong.maps;

/**
 * Told by the map fragment when its map is ready, so the screen can set up markers and listeners.
 */
public interface Refreshable {
    void refresh();
}
