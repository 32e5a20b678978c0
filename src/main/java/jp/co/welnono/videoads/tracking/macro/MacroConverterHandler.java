/*
 * Dispatches each macro to the first registered converter that claims it, in ascending priority
 * order. register keeps a sorted key list alongside a SparseArray from priority to converter, and
 * both lookups walk that list, so lower numbers are consulted first.
 */
package jp.co.welnono.videoads.tracking.macro;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.IAdvertisingInfo;

public class MacroConverterHandler implements IMacroConverter {
	private final static String TAG = "MacroConverterHandler";
	
	private List<Integer> mKeySet;
	private SparseArray<IMacroConverter> mMacroConverterSet;
	
	public MacroConverterHandler(Context context) {
		mKeySet = new ArrayList<Integer>();
		mMacroConverterSet = new SparseArray<IMacroConverter>();
	}
	
	public synchronized void register(IMacroConverter converter, int priority) {
		if(priority < 1) {
			throw new IllegalArgumentException("priority must be greater than 0");
		}
		// A priority that is already taken is bumped to the next free one, e.g. registering twice
		// at 1 stores keys 1 and 2, so no converter is replaced.
		while(mKeySet.contains(priority)) {
			priority ++;
		}
		
		mKeySet.add(priority);
		mMacroConverterSet.append(priority, converter);
		
		Collections.sort(mKeySet);
	}
	
	@Override
	public boolean isSupportedMacro(String macro) {
		for(int converterPosition : mKeySet) {
			if(mMacroConverterSet.get(converterPosition).isSupportedMacro(macro)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String convertMacroString(String macro, IAdvertisingInfo info) {
		for(int converterPosition : mKeySet) {
			IMacroConverter converter = mMacroConverterSet.get(converterPosition);
			if(converter.isSupportedMacro(macro)) {
				// The first claiming converter's answer is returned even when it is null; later
				// converters are not tried.
				return converter.convertMacroString(macro, info);
			}
		}
		Log.d(TAG, "No converter to convert \"" + macro + "\" was found");
		return null;
	}
}
