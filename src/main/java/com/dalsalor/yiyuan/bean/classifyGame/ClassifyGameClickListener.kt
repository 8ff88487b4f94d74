package com.dalsalor.yiyuan.bean.classifyGame

class ClassifyGameClickListener {
    // METHOD jumpGameDetails: GameRecommendHolder.kt:388: listener.jumpGameDetails(
    // METHOD discuss: GameRecommendHolder.kt:400: listener.discuss(bean)
    // METHOD subscribe: GameRecommendHolder.kt:417: listener.subscribe(bean.gameId, position)
}
