/*
 * The same SP DP TP bet screen, under a second activity class.
 */
package com.games.sara777.games;

public class spdptp2 extends spdptp {
}
