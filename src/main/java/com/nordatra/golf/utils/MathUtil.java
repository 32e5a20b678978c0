/*
 * Rounding helpers and index-picking routines over int arrays; rounding parses the number's string
 * form into BigDecimal with half-up rounding, and both subset routines append to a caller-supplied
 * list instead of returning one.
 */
package com.nordatra.golf.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MathUtil {

    /**
     * @param number
     * @return Round number
     */
    public static long RoundNumber(double number) {
        // Half-up rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3; NaN or infinity
        // produces a string that BigDecimal rejects with NumberFormatException.
        BigDecimal roundedNumberBigDecimal = new BigDecimal(
                String.valueOf(number)).setScale(0, RoundingMode.HALF_UP);
        return roundedNumberBigDecimal.longValue();
    }

    /**
     * 
     * @param number
     * @param scape
     * @return Round number
     */
    public static double RoundNumber(double number, int scape) {
        BigDecimal roundedNumberBigDecimal = new BigDecimal(
                String.valueOf(number)).setScale(scape, RoundingMode.HALF_UP);
        return roundedNumberBigDecimal.doubleValue();
    }

    /**
     * Depth-first search from index k: each step pushes a[i] and i, records a copy of the index
     * list when the running total equals sum, then recurses past i and pops. For a = {1, 2, 3} and
     * sum 3, finalsum gains [0, 1] and then [2].
     */
    public static void makeSubsetCombine(int a[], List<Integer> outstr, List<Integer> outInd, int k, int sum,
			List<List<Integer>> finalsum) {
		for (int i = k; i < a.length; i++) {
			int tmpsum = 0;
			for (Integer x : outstr) {
				tmpsum += x;
			}
			outstr.add(a[i]);
			outInd.add(i);
			if (a[i] + tmpsum == sum) {
				List<Integer> tmparr = new ArrayList<Integer>();
				for (Integer x : outInd) {
					tmparr.add(x);
				}
				finalsum.add(tmparr);
			}
			makeSubsetCombine(a, outstr, outInd, i + 1, sum, finalsum);
			// The Integer cast selects remove(Object), so a value is removed rather than the
			// element at position a[i].
			outstr.remove((Integer) a[i]);
			outInd.remove((Integer) i);
		}
	}
    
    public static void makeSubsetCombine(int a[], List<Integer> finalsum) {
    	List<Integer> is3NOList = new ArrayList<Integer>();
		List<Integer> is4List = new ArrayList<Integer>();
		List<Integer> is5List = new ArrayList<Integer>();
    	
		for(int i = 0; i < a.length; i++) {
			if(a[i] == 3) {
				is3NOList.add(i);
			}
			else if(a[i] == 4) {
				is4List.add(i);
			}
			else {
				is5List.add(i);
			}
		}
		
		// Six distinct indices are appended only when there are at least one 3, four 4s and one
		// other value; otherwise finalsum is left untouched.
		if(is4List.size() >= 4 && is3NOList.size() >= 1 && is5List.size() >= 1) {
			Collections.shuffle(is3NOList);
			Collections.shuffle(is4List);
			Collections.shuffle(is5List);
			
			finalsum.add(is3NOList.get(0));
			finalsum.add(is4List.get(0));
			finalsum.add(is4List.get(1));
			finalsum.add(is4List.get(2));
			finalsum.add(is4List.get(3));
			finalsum.add(is5List.get(0));
		}
		
	}
    

    public static BigDecimal round(float d, int decimalPlace) {
        // a String is used in the constructor to avoid binary floating-point artifacts
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd;
    }
}
