// Stand-in for the TopOn ad SDK: the information on a shown ad, of which nothing is read here.
package com.anythink.core.api;

public class ATAdInfo {
}
