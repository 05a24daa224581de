// Stand-in for the Unity engine.
package com.unity3d.player;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// Logs under tag Unity, unlike the engine, which delivers the message to a scene object.
		android.util.Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
