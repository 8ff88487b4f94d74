package com.zallevan.client.player;

/**
 * Streaming protocol of the player: ACS, RTSA, or RTSA v3.
 */
public enum PlayerType {
    PLAYER_ACS,
    PLAYER_RTSA,
    PLAYER_RTSA_V3
}
