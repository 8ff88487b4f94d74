package com.zallevan.client.api;

/**
 * Which cloud platform the client talks to: the test platform, production, or the production
 * cluster.
 */
public enum CloudAppEnv {
    LOCAL,
    PRO,
    PRO_CLUSTER
}
