/*
 * The same SP DP TP bet screen, under a third activity class.
 */
package com.games.sara777.games;

public class spdptp3 extends spdptp {
}
