/*
 * Reduces per-day hour values that add up to more than 8 toward a total of 8, never leaving any
 * value below 0.5. Maintain sorts the values with AscendSort, which records in a map where each
 * sorted slot came from. It then repeatedly subtracts an equal share with SubOffset, clamping and
 * freezing slots that fall under 0.5 and spreading their shortfall over the rest. PosResume then
 * puts the results back in the original order. Maintain does not call LastMaintain or OUT.
 */
package com.ixnetra.essp.administrator.timecard.util;

import java.util.HashMap;
import java.util.Set;

public class MaintainDayNormalHour {

	public float[] Maintain (
		float[] faDayHour
	) {
		float fMaxHours = 8f;
		// 让faDayHour排序后单元元素的真实位置与索引号对应起来
        java.util.HashMap hmPosMem = new HashMap();   // 在faDayHour排序时，用此存储faDayHour原索引号
    	// AscendSort overwrites the caller's array with -1 markers, so afterwards only the
    	// returned array carries the hours.
    	faDayHour = AscendSort(faDayHour, hmPosMem);

		float fSum = 0;
	    float fOffset = 0f;       // 要减去的平均值
		for(int i = 0; i < faDayHour.length; i++) {
			fSum += faDayHour[i];
		}
		// if fSum <= fMaxHours,return original array
		fOffset = (fSum - fMaxHours) / faDayHour.length;


		// 当所有数据减去fOffset后，若有某些单元出现了小于0.5的值，则反复调整
    	if(fOffset > 0) {
		    // Counts the slots that can still take a share; each clamp removes one, so later
		    // shortfalls are split over fewer slots. For example, with {0.6, 5, 5} an offset of
		    // 0.867 sends 0.6 to -0.267, which is clamped to 0.5. Its 0.767 shortfall, split over
		    // 2, leaves 3.75 each, for a total of 8.
		    int iUndertakerCount = faDayHour.length;   // 用来为调整每个单元prefetch平均值
        	int iCursor = 0;    // 下标游标

		    boolean isLoopContinue = true;
            HashMap hmNoSubPos = new HashMap();    // 不能减去的单元位置，they are all Hours are < 0.5
        	while(isLoopContinue) {
                isLoopContinue = false;
                SubOffset(faDayHour, fOffset, hmNoSubPos);   // 第一轮减
                fOffset = 0f;

                 for(iCursor = 0; iCursor < faDayHour.length; iCursor++) {
                     // A clamped slot sits at exactly 0.5, so it is never counted twice. The loop
                     // ends once a pass clamps nothing, leaving the offset at 0.
                     if(faDayHour[iCursor] < 0.5) {          
                         iUndertakerCount--;
                         fOffset += (0.5 - faDayHour[iCursor]);
                         faDayHour[iCursor] = 0.5f;
                         hmNoSubPos.put(new Integer(iCursor), new Integer(iCursor));
                         isLoopContinue = true;    // 将循环减法进行下去
                     }
            	}     
                fOffset /= iUndertakerCount;
		    }
        }

        faDayHour = PosResume(faDayHour, hmPosMem);
        return faDayHour;
	}

    // fOffset: 减数，即从各单元都要减去的数
    void SubOffset(float[] inout, float fOffset, HashMap hmNoSubPos) {
        for(int i = 0; i < inout.length; i++) {
            // Keys and values of hmNoSubPos are the same index, so containsValue identifies a
            // frozen slot.
            if(!hmNoSubPos.containsValue(new Integer(i))) {
                inout[i] -= fOffset;            				
            }
        }
    }

    // 升序排列 faDayHour的值
    // 返回排列后的值
    float[] AscendSort(float[] input, HashMap hmPosMem) {
	    // Sorts by selecting from the top. Each pass takes the first largest remaining value,
	    // stores it in the next-highest output slot, records its original index as a String and
	    // marks it -1 so it is not picked again. Among equal values, the lower original index
	    // lands higher.
	    float[] output = new float[input.length];
	    float fMax = 0f;
	    int iMaxPos = 0;
	    for(int i = output.length - 1; i >= 0; i--) {
    	    for(int j = 0; j < input.length; j++) {
                if(fMax < input[j]) {
                    fMax = input[j];
                    iMaxPos = j;
				}
			}
			output[i] = fMax;
            hmPosMem.put(new Integer(i), String.valueOf(iMaxPos));    // 给输出数组的某个单元的实值来自input原索引
            input[iMaxPos] = -1f;
            fMax = 0f;
        }

        return output;
    }

	
    // 讲AscendSort逆处理恢复回去
    // 在AscendSort处理后，数组已经升序，可以根据hmPosMem恢复原位
    float[] PosResume(float[] inAscend, HashMap hmPosMem) {
        float[] fOut = new float[inAscend.length];
        int iOriginPos = 0;
        String sOriginPos = "";
        for(int i = 0; i < fOut.length; i++) {
            // The map values are Strings written by AscendSort, so each is parsed back to an index
            // before the value is placed there.
            sOriginPos = (String)hmPosMem.get(new Integer(i));
            iOriginPos = Integer.parseInt(sOriginPos);
            fOut[iOriginPos] = inAscend[i];
        }
        return fOut;
    }
	

    
	// 提取处理后的数据的精确值为指定的位数（这里是小数点后两位）
	void LastMaintain(float[] input) {
		for(int i = 0; i < input.length; i++) {
			// Each value is cut, not rounded, to the first four characters of its plain decimal
			// form: 3.756 gives 3.75, but 12.345 gives 12.3.
			Float FTmp = new Float(input[i]);
			String sTmp = new java.math.BigDecimal(FTmp.toString()).toPlainString();
			FTmp = new Float(sTmp.substring(0, Math.min(4, sTmp.length())));
			input[i] = FTmp.floatValue();
		}

		float fSum = 0f;
		for(int i = 0; i < input.length; i++) {
			fSum += input[i];
		}

	}

    
    // the following is for UNIT TESTS...
    void OUT(float[] input, HashMap hmInput, String msg) {
        System.out.println(msg);
        for(int i = 0; i < input.length; i++) {
            System.out.println(input[i]);
        }

        // The map is printed unless the message contains "No HashMap".
        if(msg.indexOf("No HashMap") < 0) {
            Set tmp = hmInput.keySet();    // for seeing HashMap's keys and values
            Object[] keyHM = tmp.toArray();
            for(int i = 0; i < keyHM.length; i++) {
              System.out.println("key of HashMap: " + keyHM[i]);
              System.out.println("value of HashMap: " + hmInput.get(keyHM[i]));
            }
        }
        System.out.println("END OF OUT.");
    }
	
	public static void main(String[] args) {
		MaintainDayNormalHour maintainDayNormalHour1 = new MaintainDayNormalHour();
		float test[] = new float[16];
		test[0] = 1.1f;
		test[1] = 4.2f;
		test[2] = 3.3f;
		test[3] = 2.4f;
		test[4] = 6f;
		test[5] = 7.4f;
		test[6] = 5.9f;
		test[7] = 6.5f;
		test[8] = 3.5f;
		test[9] = 7f;
		test[10] = 7f;
		test[11] = 7f;
		test[12] = 7f;
		test[13] = 7f;
		test[14] = 7f;
		test[15] = 7f;
		
		// The sixteen entries total 89.3, so the offset is about 5.08 and the clamping loop runs.
		test = maintainDayNormalHour1.Maintain(test);
		for (int i=0; i<test.length ;i++ ) {
			System.out.println(test[i]);
		}
        
    }
}
