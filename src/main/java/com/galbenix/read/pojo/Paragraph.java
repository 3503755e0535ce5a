/*
 * Groups sentences under one start time and maps times and text offsets onto them. compareTo
 * orders paragraphs by beginTime, the order Page.searchParagraph expects; searchSentence runs the
 * same binary search over sentenceList, which must be non-empty and sorted by start time. Sentence
 * texts are joined with no separator, so after init each sentence's previousSize is where its text
 * begins in getParagraphText.
 */
package com.galbenix.read.pojo;

import java.util.List;

import lombok.Data;

@Data
public class Paragraph implements Comparable<Paragraph> {
    private long beginTime;
    private String startTime;
    private List<Sentence> sentenceList;
    /**
     * Both selection bounds hold -1 until set.
     */
    private int selectedStart = -1;
    private int selectedEnd = -1;

    /*
     * 自定义多个段落的对比方式
     * 以段落的起始时间作为差异的依据
     */
    @Override
    public int compareTo(Paragraph obj)
    {
        // Equal start times compare as 0; otherwise the earlier start comes first.
        if(beginTime == obj.beginTime)
        {
            return 0;
        }
        else
        {
            return beginTime < obj.beginTime ? -1 : 1;
        }
    }

    public String getParagraphText()
    {
        StringBuilder joinStr = new StringBuilder();
        for(int i = 0; i < sentenceList.size(); i++)
        {
            joinStr.append(sentenceList.get(i).getText());
        }
        return joinStr.toString();
    }

    /**
     * Joins sentences 0 to sentenceIndex-1 plus the first character of the sentence at
     * sentenceIndex, so that sentence's text must be non-empty; e.g. "Hi. " and "Go." at index 1
     * give "Hi. G".
     */
    public String getPreviousSentenceText(int sentenceIndex)
    {
        StringBuilder joinStr = new StringBuilder();
        for(int i = 0; i < sentenceIndex; i++)
        {
            joinStr.append(sentenceList.get(i).getText());
        }
        joinStr.append(sentenceList.get(sentenceIndex).getText().charAt(0));
        return joinStr.toString();
    }

    /**
     * Offsets are stored on the sentences, so init must run again after sentenceList or any text
     * changes; e.g. lengths 4, 3, 5 give previousSize 0, 4, 7.
     */
    public void init()
    {
        int previousSize = 0;
        for(int i = 0; i < sentenceList.size(); i++)
        {
            sentenceList.get(i).setPreviousSize(previousSize);
            previousSize += sentenceList.get(i).getText().length();
        }
    }

    /*
     * 基于二分查找算法的句子搜索方法
     * 查找小于等于目标时间的句子，返回起始时间最大的句子
     */
    public int searchSentence(int searchTime)
    {
        int left, right, middle;
        left = 0;
        right = sentenceList.size() - 1;
        middle = right;

        //边界情况
        if(searchTime <= sentenceList.get(left).getBeginTime())
        {
            return 0;
        }
        if(searchTime < sentenceList.get(0).getBeginTime())
        {
            return -1;
        }
        if(searchTime > sentenceList.get(middle).getBeginTime())
        {
            return middle;
        }

        //二分查找
        while(left < right)
        {
            // Same adjacent-pair finish as in Page: the sentence at left starts before searchTime
            // and the one at right at or after it.
            if(right - left == 1)
            {
                if(searchTime >= sentenceList.get(right).getBeginTime())
                {
                    return right;
                }
                else
                {
                    return left;
                }
            }
            middle = (right + left) / 2;
            if(sentenceList.get(middle).getBeginTime() > searchTime)
            {
                right = middle;
            }
            else if(sentenceList.get(middle).getBeginTime() == searchTime)
            {
                return middle;
            }
            else
            {
                left = middle;
            }
        }
        return -1;
    }
}
