/*
 * Two run states, START and STOP.
 */
package com.ralvilia.app.action;

public enum RunState
{

    START,
    STOP;

}
