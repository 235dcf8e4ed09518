// Stand-in for the TopOn ad SDK: the information on a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
}
