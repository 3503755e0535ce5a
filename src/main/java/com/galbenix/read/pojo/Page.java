/*
 * Holds a category id, uid and paragraph list, and finds which paragraph a time falls in by binary
 * search over beginTime; paragraphList must be non-empty and sorted ascending by that time.
 */
package com.galbenix.read.pojo;

import java.util.List;

import lombok.Data;

@Data
public class Page {
    private String categoryId;
    private String uid;
    private List<Paragraph> paragraphList;

    /*
     * 基于二分查找算法的段落搜索方法
     * 查找小于等于目标时间的段落，返回起始时间最大的段落
     */
    public int searchParagraph(int searchTime)
    {
        int left, right, middle;
        left = 0;
        right = paragraphList.size() - 1;
        middle = right;

        //边界情况
        if(searchTime <= paragraphList.get(0).getBeginTime())
        {
            return 0;
        }
        if(searchTime < paragraphList.get(0).getBeginTime())
        {
            return -1;
        }
        // A time exactly equal to the last start skips this return but still ends at the last
        // index through the loop.
        if(searchTime > paragraphList.get(middle).getBeginTime())
        {
            return middle;
        }

        //二分查找
        while(left < right)
        {
            // Throughout, paragraph left starts before searchTime and right at or after it, so
            // once adjacent one of them is the answer. E.g. starts 0, 1000, 5000, 9000 and time
            // 6000: left goes to 1, then 2, and 6000 < 9000 returns 2.
            if(right - left == 1)
            {
                if(searchTime >= paragraphList.get(right).getBeginTime())
                {
                    return right;
                }
                else
                {
                    return left;
                }
            }
            middle = (right + left) / 2;
            if(paragraphList.get(middle).getBeginTime() > searchTime)
            {
                right = middle;
            }
            else if(paragraphList.get(middle).getBeginTime() == searchTime)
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
