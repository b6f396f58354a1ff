/*
 * Holds three untyped maps and has no behaviour of its own.
 */
package com.ixnetra.essp.ebs;

import java.util.HashMap;

public class EbsData {
	HashMap accountMap;
	HashMap subjectMap;
	HashMap ebsModelMap;
}
