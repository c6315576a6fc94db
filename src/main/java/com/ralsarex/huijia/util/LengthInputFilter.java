/*
 * Limits EditText input by a weighted length, in which any char above code 127 counts as 2 and
 * every other char as 1. An insertion that would push the total past maxLength is rejected whole
 * rather than trimmed. filter measures the text that stays after the edit plus the new text
 * through countLength, which adds countDoubleByteChars to the plain length. isSimpleInput is a
 * separate static check for allowed characters.
 */
package com.ralsarex.huijia.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 过滤EditText输入内容的长度，超出长度则整段输入不能输入
 */
public class LengthInputFilter implements InputFilter{
    
    private int maxLength;
    
    public LengthInputFilter(int maxLength){
        this.maxLength = maxLength;
    }

    /**
     * 计算字符长度，中文为2，英文为1
     * 
     * @param str
     * @return
     */
    public static int countLength(String str) {
        if (str == null || "".equals(str)) {
            return 0;
        }
        return str.length() + countDoubleByteChars(str);
    }
    
    
    

    /**
     * 判断字符串是否只含汉字、字母、数字、@、点号
     * @param str
     * @return
     */
    public static boolean isSimpleInput(String str) {
        // Null or empty input counts as simple; each char must be in the CJK block or be an ASCII
        // digit, letter, '.' or '@'.
        if(!TextUtils.isEmpty(str)){
            for(char item:str.toCharArray()){
                boolean is=(item>='\u4E00'&&item<='\u9fbb');  //中文字符
                boolean isByteChar = (item>=0&&item<=255);    //字节字符
                boolean isNumER = (item>='0'&&item<='9');   //数字
                boolean isLetter = (item>='a'&&item<='z')||(item>='A'&&item<='Z');  //字母
                is|= isByteChar && (isNumER||isLetter||item=='.'||item=='@');  //+汉字，英文字母，数字，@，.
                if(!is){  //不在上述字符范围则不让输入
                    return false;
                }
            }
        }
        return true;
    }

    
   /**
    * 计算无法用单个字节表示的字符个数
    * 
    * @param str
    * @return
    */
    private static  int countDoubleByteChars(String str){
        int count = 0;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Casting to byte keeps the low 8 bits and sign-extends on the way back, so only chars
            // 0 to 127 survive unchanged; "ab中" counts one here, giving countLength 3 + 1 = 4.
            if ((char) (byte) chars[i] != chars[i]) {
                count++;
            }
        }
        return count;
    }

    /**
     * 过滤超出长度的文本，如果过滤则返回""，否则保持不变
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dest without dstart..dend is what stays after the edit; with maxLength 10 and 8 kept
        // ASCII chars, typing "中" totals 10 and passes, but one more char would exceed the limit
        // and be dropped. Returning null accepts source unchanged.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        int length = countLength(kept) + countLength(source.subSequence(start, end).toString());
        if(length > maxLength){
            return "";  //过滤
        }
        return null;
    }
    
    
}
