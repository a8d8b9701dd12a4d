/*
 * Declares no members; it holds no state and defines no behaviour.
 */
package com.yw.hansong.maps;

public class MapsAdapter {
}
