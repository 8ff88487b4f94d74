// Stand-in for the runtime's canvas contract: what a page's or a game's canvas is (a 2D view, an off-screen canvas).
package com.syvonix.lib.applet.page.components.canvas

interface ICanvas
