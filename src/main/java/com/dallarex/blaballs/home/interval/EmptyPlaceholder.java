/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dallarex.blaballs.home.interval;

class EmptyPlaceholder {
}
