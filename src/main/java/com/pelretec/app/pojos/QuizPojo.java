/*
 * Plain holder for one arithmetic quiz item: its number, two operands, the operator as text, and a
 * right and a wrong answer.
 */
package com.pelretec.app.pojos;

public class QuizPojo {
    /**
     * quizNo defaults to 0, while the boxed Double fields start as null. Unboxing an unset Double
     * therefore throws NullPointerException.
     */
    int quizNo;
    Double val1;
    Double val2;
    String sign;
    Double rightAns;
    Double wrongAns;

    public int getQuizNo() {
        return quizNo;
    }

    public void setQuizNo(int quizNo) {
        this.quizNo = quizNo;
    }

    public Double getVal1() {
        return val1;
    }

    public void setVal1(Double val1) {
        this.val1 = val1;
    }

    public Double getVal2() {
        return val2;
    }

    public void setVal2(Double val2) {
        this.val2 = val2;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Double getRightAns() {
        return rightAns;
    }

    public void setRightAns(Double rightAns) {
        this.rightAns = rightAns;
    }

    public Double getWrongAns() {
        return wrongAns;
    }

    public void setWrongAns(Double wrongAns) {
        this.wrongAns = wrongAns;
    }
}
