// Stand-in for the ads library's banner unit; the game configures none.
package com.doodlemobile.helper;

public class BannerConfig {
}
